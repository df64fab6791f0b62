/*
 * Feeds a RecyclerView with bookmark rows, each showing a page number after the localized page
 * label, and the bookmark's name. The adapter keeps the caller's list itself rather than a copy,
 * so its add, remove, set and clear methods change that same list and then tell the view which
 * positions changed.
 */
package com.zalrorio.reader.viewer.officetool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.BookMarkModel;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {
    private Context mContext;
    private List<BookMarkModel> bookMarkModels = new ArrayList<>();

    public BookmarkAdapter(Context mContext, List<BookMarkModel> bookMarkModels) {
        // The list is stored as given, so later changes made here also show in the caller's list,
        // and the reverse.
        this.bookMarkModels = bookMarkModels;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's adapter position is passed along, but bindData does not use it.
        holder.bindData(bookMarkModels.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return bookMarkModels.size();
    }

    public List<BookMarkModel> getList() {
        return bookMarkModels;
    }

    public void setList(List<BookMarkModel> list) {
        // Only the reference is replaced and nothing is notified, so the view keeps its old rows
        // until some later notify call.
        bookMarkModels = list;
    }

    public void setData(int index, BookMarkModel marks) {
        bookMarkModels.set(index, marks);
        notifyItemChanged(index);
    }

    public void setData(BookMarkModel marks) {
        notifyDataSetChanged();
    }

    public void clear() {
        bookMarkModels.clear();
        notifyDataSetChanged();
    }

    public void remove(int index) {
        bookMarkModels.remove(index);
        notifyItemRemoved(index);
    }

    public void add(int position, BookMarkModel marks) {
        bookMarkModels.add(position, marks);
        notifyItemInserted(position);
    }

    public void add(BookMarkModel marks) {
        bookMarkModels.add(marks);
        // The new item is at the end. For example, three items become four and position 3 is
        // reported as inserted.
        notifyItemInserted(bookMarkModels.size() - 1);
    }

    public void addAll(List<BookMarkModel> bookMarks) {
        bookMarkModels.addAll(bookMarks);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPageBM, tvNameBM;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPageBM = itemView.findViewById(R.id.tvPageBM);
            tvNameBM = itemView.findViewById(R.id.tvNameBM);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(BookMarkModel marks, int position) {
            // mContext supplies the label, so a bookmark on page 5 reads as that label followed by
            // " 5".
            tvPageBM.setText(mContext.getString(R.string.page) + " " + marks.getPage());

            tvNameBM.setText(marks.getName());
        }
    }

}
