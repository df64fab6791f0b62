/*
 * RecyclerView adapter that lists PdfEntity rows showing name, date and size. Tapping a row opens
 * ReaderPDFActivity for that file, and the more icon opens a popup for delete, details, rename and
 * share. Delete and rename change the file on disk, ask the media scanner to rescan, update the
 * Room table through PdfRepository, then edit listItems and redraw. The adapter keeps the list it
 * was given rather than a copy, so its add, clear and menu edits also change the caller's list.
 */
package com.zalrorio.reader.viewer.officetool.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.activity.ReaderPDFActivity;
import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.dialog.DlProperties;
import com.zalrorio.reader.viewer.officetool.dialog.DlRename;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.AppConvert;
import com.zalrorio.reader.viewer.officetool.util.FileConvert;
import com.zalrorio.reader.viewer.officetool.util.PdfAppConfig;
import com.zalrorio.reader.viewer.officetool.util.TimeConvert;

import java.io.File;
import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.PDFViewHolder> {
    /**
     * Backing rows, indexed by adapter position; every mutation here is followed by a notify call
     * so the RecyclerView stays in step.
     */
    private List<PdfEntity> listItems;
    private Context mContext;


    public FilesAdapter(Context context, List<PdfEntity> listItems) {
        this.listItems = listItems;
        this.mContext = context;
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_files, parent, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        final PdfEntity pdfEntity = listItems.get(position);
        // The holder's adapter position is captured here and later used by the menu actions to
        // index listItems.
        holder.bindData(pdfEntity, holder.getAdapterPosition());
    }


    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class PDFViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_file)
        TextView nameFile;
        @BindView(R.id.tv_date)
        TextView dateFile;
        @BindView(R.id.tv_size)
        TextView sizeFile;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public PDFViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; they are null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final PdfEntity pdfEntity, final int position) {
            nameFile.setText(pdfEntity.getName());
            // The date is stored in seconds, which is why rename divides lastModified by 1000.
            dateFile.setText(TimeConvert.getTimeFromSeconds(pdfEntity.getDate()));
            // Size is a byte count, turned into readable text by AppConvert.
            sizeFile.setText(AppConvert.getFileLength(pdfEntity.getSize()));


            // Listeners are set on every bind, not once, because a recycled holder must point at
            // its current entity and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent target = new Intent(mContext, ReaderPDFActivity.class);
                    target.setAction(Intent.ACTION_VIEW);
                    // The reader gets both a file Uri and the whole entity as an extra under
                    // PdfAppConfig.SEND_FILE_PDF.
                    target.setData(Uri.fromFile(pdfEntity.getFile()));
                    target.putExtra(PdfAppConfig.SEND_FILE_PDF, pdfEntity);
                    mContext.startActivity(target);
                }
            });

            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMenuItemDetails(mContext, view, pdfEntity, position);
                }
            });
        }
    }

    /**
     * Builds the popup from menu_item_details and dispatches on the chosen item id; position is
     * the row to remove or replace after a delete or rename.
     */
    public void showMenuItemDetails(final Context mContext, View v, final PdfEntity pdfEntity, final int position) {
        final PopupMenu popupMenu = new PopupMenu(mContext, v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_item_details, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete: {
                        // Nothing is deleted until the user confirms; cancel only dismisses.
                        new AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.app_name))
                                .setMessage(mContext.getString(R.string.request_delete, pdfEntity.getName()))
                                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // File.delete returns false on failure, and then the row,
                                        // database and list are all left as they were.
                                        if (!pdfEntity.getFile().delete()) {
                                            Toast.makeText(mContext, mContext.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // The database row is removed only once the file is gone.
                                        PdfRepository.getInstance(mContext).deleteFileById(pdfEntity.getPath());
                                        // Rescans the old path so the media store drops the
                                        // deleted file.
                                        FileConvert.scanFile(mContext, pdfEntity.getPath());
                                        // Removes by index, then redraws the whole list rather
                                        // than one item.
                                        listItems.remove(position);
                                        notifyDataSetChanged();
                                        dialogInterface.dismiss();
                                    }
                                })
                                .show();
                        break;
                    }
                    case R.id.menu_detail: {
                        // initData must run before show so the properties dialog has the entity's
                        // values.
                        DlProperties dlProperties = DlProperties.newInstance(pdfEntity, mContext);
                        dlProperties.initData();
                        dlProperties.show();
                        break;
                    }
                    case R.id.menu_rename: {
                        final DlRename dlRename = new DlRename(mContext, R.style.MyThemeDialogNoBg);
                        dlRename.init(pdfEntity, mContext, new DlRename.OnResult() {
                            @Override
                            public void rename() {
                                // An empty name only shows a toast; no file or row is touched.
                                if ("".equals(dlRename.getNewName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                                } else {
                                    // Both the old and new paths are scanned so the media store
                                    // drops one and adds the other.
                                    File newFile = FileConvert.rename(mContext, pdfEntity.getFile(), dlRename.getNewName());
                                    FileConvert.scanFile(mContext, pdfEntity.getPath());
                                    FileConvert.scanFile(mContext, newFile.getPath());
                                    PdfEntity pdfEntityChange = new PdfEntity();
                                    pdfEntityChange.setPath(newFile.getPath());
                                    // Drops the last four characters, so "report.pdf" gives
                                    // "report".
                                    pdfEntityChange.setName(newFile.getName().substring(0, newFile.getName().length() - 4));
                                    // Milliseconds to seconds, e.g. 1700000000123 becomes
                                    // 1700000000, matching what the row displays.
                                    pdfEntityChange.setDate(newFile.lastModified() / 1000);
                                    pdfEntityChange.setSize(newFile.length());
                                    // The replacement entity carries only path, name, date and
                                    // size; any other fields of the old entity are not copied.
                                    listItems.set(position, pdfEntityChange);
                                    notifyDataSetChanged();
                                    // The table row is found by the old path and given the new
                                    // path and name.
                                    PdfRepository.getInstance(mContext).updatePath(pdfEntity.getPath(), pdfEntityChange.getPath(), pdfEntityChange.getName());
                                }
                            }
                        });
                        dlRename.show();
                        break;
                    }
                    case R.id.menu_share: {
                        // getUriForFile needs a FileProvider declared with this package-based
                        // authority, and yields a content Uri that other apps can read.
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", pdfEntity.getFile());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        // The subject is the file name without ".pdf", with underscores and dashes
                        // as spaces, so "my_doc.pdf" gives "my doc".
                        intent.putExtra(Intent.EXTRA_SUBJECT, pdfEntity.getFile().getName().replace(".pdf", "").replace("_", " ").replace("-", " "));
                        intent.putExtra(Intent.EXTRA_TEXT, "mypdf");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Any failure to start the chooser is printed and swallowed, so the menu
                        // still closes normally.
                        try {
                            mContext.startActivity(Intent.createChooser(intent, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                // Returns true for every id, including unmatched ones, marking the click as
                // handled.
                return true;
            }
        });
        popupMenu.show();
    }

    public void addItem(PdfEntity item) {
        listItems.add(item);
        // Appends at the end and notifies only that last index, e.g. size 5 after add gives index
        // 4.
        notifyItemInserted(listItems.size() - 1);
    }

    /**
     * Inserts at the given index and shifts later rows, so the whole list is redrawn.
     */
    public void add(int position, PdfEntity item) {
        listItems.add(position, item);
        notifyDataSetChanged();
    }

    public void clear() {
        listItems.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<PdfEntity> listData) {
        listItems.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Callback that hands over the tapped entity.
     */
    public interface OnItemClickListener {
        void onItemClick(PdfEntity pdfEntity);
    }
}
