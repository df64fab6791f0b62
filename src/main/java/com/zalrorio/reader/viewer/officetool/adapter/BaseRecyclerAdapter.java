/*
 * Shows PdfEntity records as rows of name, date and size, and acts on each row. Tapping a row
 * opens ReaderPDFActivity with the entity; the more icon opens a popup to share, delete, show
 * details of or rename the file. Delete and rename change the file on disk, the PdfRepository
 * store, the media scan and the adapter's list together, and they address the row by the position
 * captured when it was bound. The adapter keeps the list it was given and changes it in place, so
 * the caller's list changes along with it.
 */
package com.zalrorio.reader.viewer.officetool.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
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

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.PDFViewHolder> {

    /**
     * This is the caller's list object itself, and every add, remove and set below changes it.
     */
    private List<PdfEntity> listItems;
    private Context mContext;

    public BaseRecyclerAdapter(Context context, List<PdfEntity> listPDF) {
        this.listItems = listPDF;
        mContext = context;
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_files, viewGroup, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder viewHolder, final int position) {
        // The position passed on is the one current at bind time, and the menu later uses it to
        // remove or replace the row.
        viewHolder.bindData(listItems.get(position), viewHolder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class PDFViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView dateFile;

        @BindView(R.id.tv_name_file)
        TextView nameFile;

        @BindView(R.id.tv_size)
        TextView sizeFile;

        @BindView(R.id.iv_more)
        ImageView ivMore;

        public PDFViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final PdfEntity pdfEntity, final int position) {
            nameFile.setText(pdfEntity.getName());
            // Date is held in seconds, as rename below sets it from lastModified / 1000; size is
            // handed to AppConvert for display.
            dateFile.setText(TimeConvert.getTimeFromSeconds(pdfEntity.getDate()));
            sizeFile.setText(AppConvert.getFileLength(pdfEntity.getSize()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ReaderPDFActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    // Both the file Uri and the entity travel in the Intent, and ReaderPDFActivity
                    // reads the entity back from SEND_FILE_PDF.
                    intent.setData(Uri.fromFile(pdfEntity.getFile()));
                    intent.putExtra(PdfAppConfig.SEND_FILE_PDF, pdfEntity);
                    mContext.startActivity(intent);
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

    public void showMenuItemDetails(Context mContext, View view, final PdfEntity pdfEntity, int position) {
        // The popup is anchored to the more icon that was tapped.
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_item_details, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_share:
                        // The authority is the package name plus .fileprovider; FileProvider
                        // throws IllegalArgumentException if no provider with that authority
                        // covers the file.
                        Uri uri = FileProvider.getUriForFile(
                                mContext,
                                mContext.getPackageName() + ".fileprovider",
                                pdfEntity.getFile());

                        Intent share = new Intent();

                        share.setAction(Intent.ACTION_SEND);
                        share.setType("application/pdf");

                        // The subject is the file name with every .pdf removed and underscores and
                        // hyphens turned into spaces, so my_report-v2.pdf becomes my report v2.
                        share.putExtra(Intent.EXTRA_SUBJECT, pdfEntity.getFile().getName().replace(".pdf", "").replace("_", " ").replace("-", " "));
                        share.putExtra(Intent.EXTRA_TEXT, "mypdf");
                        share.putExtra(Intent.EXTRA_STREAM, uri);

                        // Starting the chooser is guarded, so a failure only prints the stack
                        // trace instead of crashing.
                        try {
                            mContext.startActivity(Intent.createChooser(share, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.menu_delete:
                        // Nothing is deleted until OK is pressed, and Cancel only dismisses.
                        new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.app_name))
                                .setMessage(mContext.getString(R.string.request_delete, pdfEntity.getName()))
                                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // If the file delete fails, only a toast is shown and the
                                        // row stays in the list and the store.
                                        if (!pdfEntity.getFile().delete()) {
                                            Toast.makeText(mContext, mContext.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // The record is removed from the store using its path, and
                                        // scanFile is then run on that same path.
                                        PdfRepository.getInstance(mContext).deleteFileById(pdfEntity.getPath());
                                        FileConvert.scanFile(mContext, pdfEntity.getPath());
                                        // Removes the row at its bound position and redraws every
                                        // row, so later rows pick up their shifted positions on
                                        // their next bind.
                                        listItems.remove(position);
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.menu_detail:
                        DlProperties dlProperties = DlProperties.newInstance(pdfEntity, mContext);
                        dlProperties.initData();
                        dlProperties.show();
                        break;
                    case R.id.menu_rename:
                        DlRename dlRename = new DlRename(mContext, R.style.MyThemeDialogNoBg);
                        dlRename.init(pdfEntity, mContext, new DlRename.OnResult() {
                            @Override
                            public void rename() {
                                // An empty new name shows a toast and returns without touching the
                                // file, the list or the store.
                                if ("".equals(dlRename.getNewName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                File newFile = FileConvert.rename(mContext, pdfEntity.getFile(), dlRename.getNewName());
                                // Both the old path and the new path are passed to scanFile.
                                FileConvert.scanFile(mContext, pdfEntity.getPath());
                                FileConvert.scanFile(mContext, newFile.getPath());
                                PdfEntity item = new PdfEntity();
                                item.setPath(newFile.getPath());
                                // Drops the last four characters of the name, so Notes.pdf gives
                                // Notes; the date is lastModified in milliseconds divided down to
                                // seconds.
                                item.setName(newFile.getName().substring(0, newFile.getName().length() - 4));
                                item.setDate(newFile.lastModified() / 1000);
                                item.setSize(newFile.length());
                                // The list row is replaced before the store is told the new path
                                // and name.
                                listItems.set(position, item);
                                notifyDataSetChanged();
                                PdfRepository.getInstance(mContext).updatePath(pdfEntity.getPath(), item.getPath(), item.getName());
                            }
                        });
                        dlRename.show();
                        break;
                }
                // Returning true for every item marks the click as handled.
                return true;
            }
        });

        popupMenu.show();
    }

    public void addItem(PdfEntity entity) {
        listItems.add(entity);
        // Only the appended last position is announced, so existing rows are not rebound.
        notifyItemInserted(listItems.size() - 1);
    }

    /**
     * Inserting at pos shifts all later rows, so a full refresh rebinds them.
     */
    public void add(int pos, PdfEntity entity) {
        listItems.add(pos, entity);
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

    public interface OnItemClickListener {
        void onItemClick(PdfEntity item);
    }
}
