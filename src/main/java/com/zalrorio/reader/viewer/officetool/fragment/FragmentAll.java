/*
 * Lists the PDF files that FileConvert finds on the device in a RecyclerView once storage access
 * is available, and offers public methods to sort that list by name or date and to filter it by
 * name. onCreateView binds the views and installs an empty FilesAdapter, then checkPermission
 * either loads at once or asks for the permissions. onRequestPermissionsResult loads on a grant
 * and sets isDenied on a refusal, and onResume repeats the check. Every load goes through
 * updateData, which keeps a copy in pdfEntities and mItemObjectList, switches between the empty
 * text and the list, and refills the adapter. Sorting reorders pdfEntities in place, while search
 * only changes what the adapter shows.
 */
package com.zalrorio.reader.viewer.officetool.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.activity.MainActivity;
import com.zalrorio.reader.viewer.officetool.adapter.FilesAdapter;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.FileConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragmentAll extends Fragment {
    @BindView(R.id.rcv_list_pdf)
    RecyclerView mListPdf;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    @BindView(R.id.layout_native_ads)
    LinearLayout layoutNativeAds;
    private FilesAdapter filesAdapter;
    /**
     * Copy of the last loaded list, null until the first load; the sort methods reorder it in
     * place and searchFiles reads it, and each of them does nothing while it is null.
     */
    public List<PdfEntity> pdfEntities;
    /**
     * Holds the same entries as pdfEntities, in the same order, after every load and sort;
     * searchFiles leaves it unchanged.
     */
    public List<Object> mItemObjectList = new ArrayList<>();
    /**
     * Both flags start true, so the first sort of each kind is ascending, the second descending,
     * and so on; each flag flips only after its own sort.
     */
    private boolean isNameAscending = true, isDateAscending = true;
    /**
     * Set by a denial, so the resume that the system's permission dialog brings does not ask again.
     */
    private boolean isDenied = false;
    private Unbinder unbinder;

    public static FragmentAll newInstance() {
        return new FragmentAll();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_near, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Starts empty so the list has an adapter before any data arrives; updateData and the sort
        // and search methods later clear and refill it.
        filesAdapter = new FilesAdapter(getActivity(), new ArrayList<>());
        mListPdf.setAdapter(filesAdapter);
        // Must follow the binding and setAdapter above, because it can call loadData at once,
        // which writes to the bound views and the adapter.
        checkPermission();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The destroyed views are let go; the next onCreateView binds the new ones.
        unbinder.unbind();
    }

    private void loadData() {
        List<PdfEntity> temps = FileConvert.getPdfFileList(getActivity());
        updateData(temps);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * On API 23 and above, both storage permissions must be granted before scanning. If either is
     * missing, the rationale dialog is shown when the system asks for it. Otherwise the request
     * goes out directly with PERMISSIONS_REQUEST_STORAGE, which onRequestPermissionsResult matches.
     */
    public void checkPermission() {
        // Below API 23 storage permissions are granted at install time, so the list loads without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle(getResources().getString(R.string.note));
                    // The OK button has no listener of its own; the request is sent from the
                    // dismiss listener, so closing the dialog with OK or back both lead to the
                    // system prompt.
                    alert.setPositiveButton(android.R.string.ok, null);
                    alert.setMessage(getResources().getString(R.string.ask_permission));
                    alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.PERMISSIONS_REQUEST_STORAGE);
                        }
                    });
                    alert.show();

                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MainActivity.PERMISSIONS_REQUEST_STORAGE);
                }
            } else {
                loadData();
            }
        } else {
            loadData();
        }

    }

    private void updateData(List<PdfEntity> pdfEntityList) {
        // A fresh list each time, so later in-place sorts never reorder the list the caller passed
        // in.
        pdfEntities = new ArrayList<>();
        pdfEntities.addAll(pdfEntityList);
        mItemObjectList.clear();
        for (PdfEntity d : pdfEntityList) {
            mItemObjectList.add(d);
        }
        if (pdfEntityList.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            mListPdf.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            mListPdf.setVisibility(View.VISIBLE);
        }
        // Clearing first means the adapter shows exactly the new list, dropping any earlier sort
        // order or search filter.
        filesAdapter.clear();
        filesAdapter.addAll(pdfEntityList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so the list is rescanned after returning from settings or
        // from another screen; only the resume right after a denial is skipped.
        if (isDenied) isDenied = false;
        else checkPermission();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE. If the user denies it,
        // nothing loads; the resume this answer brings does not ask, the one after it does.
        if (requestCode == MainActivity.PERMISSIONS_REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadData();
        } else if (requestCode == MainActivity.PERMISSIONS_REQUEST_STORAGE) {
            isDenied = true;
        }
    }

    public void removeItemNull() {
        // Steps back one index after each removal so the element that shifted into that slot is
        // checked too: for [a, null, null, b] the first null goes at i = 1, i returns to 0, the
        // next pass at i = 1 removes the second null, leaving [a, b]. The adapter and
        // mItemObjectList are not touched.
        for (int i = 0; i < pdfEntities.size(); i++) {
            if (pdfEntities.get(i) == null) {
                pdfEntities.remove(i);
                i--;
            }
        }
    }

    public void sortByName() {
        if (mItemObjectList == null) return;
        if (pdfEntities != null) {
            // The comparator reads isNameAscending when the sort runs; String.compareTo orders by
            // character code, so it is case-sensitive and "Zeta.pdf" comes before "alpha.pdf" in
            // ascending order.
            Collections.sort(pdfEntities, new Comparator<PdfEntity>() {
                @Override
                public int compare(PdfEntity pdfEntity, PdfEntity t1) {
                    if (isNameAscending) {
                        return pdfEntity.getName().compareTo(t1.getName());
                    }
                    return t1.getName().compareTo(pdfEntity.getName());
                }
            });
            isNameAscending = !isNameAscending;
            mItemObjectList.clear();
            for (PdfEntity obj : pdfEntities) {
                mItemObjectList.add(obj);
            }
            // The adapter gets the full sorted list, so any search filter shown before is
            // replaced.
            filesAdapter.clear();
            filesAdapter.addAll(pdfEntities);
        }

    }

    public void sortByDate() {
        if (pdfEntities == null) return;
        if (pdfEntities != null) {
            // Long.compareTo gives the sign directly, with no subtraction that could overflow; the
            // flag decides whether smaller or larger dates come first.
            Collections.sort(pdfEntities, new Comparator<PdfEntity>() {
                @Override
                public int compare(PdfEntity o1, PdfEntity o2) {
                    if (isDateAscending) {
                        return Long.valueOf(o1.getDate()).compareTo(o2.getDate());
                    }
                    return Long.valueOf(o2.getDate()).compareTo(o1.getDate());
                }
            });
            isDateAscending = !isDateAscending;
            mItemObjectList.clear();
            for (PdfEntity pdfEntity : pdfEntities) {
                mItemObjectList.add(pdfEntity);
            }
            filesAdapter.clear();
            filesAdapter.addAll(pdfEntities);
        }
    }

    public void searchFiles(String name) {
        if (pdfEntities == null) return;
        List<PdfEntity> temp = new ArrayList<>();
        for (int i = 0; i < pdfEntities.size(); i++) {
            // Case-insensitive substring match made by upper-casing both sides: "rep" matches
            // "Annual Report.pdf". An empty name matches every entry because indexOf of an empty
            // string is 0. Only the adapter changes, so searching again with an empty name brings
            // back all of pdfEntities in its current order.
            if (pdfEntities.get(i).getName().toUpperCase().indexOf(name.toUpperCase()) != -1) {
                temp.add(pdfEntities.get(i));
            }
        }
        filesAdapter.clear();
        filesAdapter.addAll(temp);
    }
}
