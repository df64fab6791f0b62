/*
 * Shows the PDF list published by RecentViewModel in a RecyclerView inflated from frm_all, and
 * offers the same name and date sort toggles and name search as FragmentFavorite. onViewCreated
 * observes the view model's LiveData for the view's lifetime and hands each emission to initData,
 * which rebuilds filesHashMap keyed 0 to n-1, switches between the empty text and the list, and
 * refills the adapter. Sorts and searches build new lists from filesHashMap and send them only to
 * the adapter, so the map keeps the emitted order until the next emission.
 */
package com.zalrorio.reader.viewer.officetool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.adapter.BaseRecyclerAdapter;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.appview.RecentViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FragmentRecent extends Fragment {
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    @BindView(R.id.rcv_list_pdf_recent)
    RecyclerView rcv_list_pdf_recent;
    private BaseRecyclerAdapter pdfAdapter;
    private RecentViewModel mViewModel;
    private boolean isNameAscending = true, isDateAscending = true;
    /**
     * Null until the first emission, which every public list method checks; keys run from 0
     * without gaps, so the index loops find each entry.
     */
    private HashMap<Integer,PdfEntity> filesHashMap;
    private Unbinder unbinder;
    public static FragmentRecent newInstance() {
        return new FragmentRecent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_all, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Scoped to this fragment; the factory builds the view model from the Application.
        mViewModel = ViewModelProviders.of(this, new RecentViewModel.RecentFactory(requireActivity().getApplication())).get(RecentViewModel.class);
        pdfAdapter = new BaseRecyclerAdapter(getActivity(), new ArrayList<>());
        rcv_list_pdf_recent.setAdapter(pdfAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The destroyed views are let go; the next onCreateView binds the new ones.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so emissions reach initData only while the view is started,
        // and a recreated view adds a fresh observer.
        mViewModel.getPdfLiveData().observe(getViewLifecycleOwner(), new Observer<List<PdfEntity>>() {
            @Override
            public void onChanged(List<PdfEntity> pdfEntities) {
                 initData(pdfEntities);

            }
        });
    }

    @Override
    public void onResume() {
        // Nothing reloads here; the list changes only when the LiveData emits.
        super.onResume();

    }

    public void searchFiles(String name) {
        if (filesHashMap == null) return;

        List<PdfEntity> temp = new ArrayList<>();
        for (int i = 0; i < filesHashMap.size(); i++) {
            // Case-insensitive by upper-casing both strings: "pdf" matches "notes.PDF". The
            // filtered list replaces the adapter's content, but filesHashMap stays whole for the
            // next search.
            if (filesHashMap.get(i).getName().toUpperCase().indexOf(name.toUpperCase()) != -1) {
                temp.add(filesHashMap.get(i));
            }
        }
        pdfAdapter.clear();
        pdfAdapter.addAll(temp);
    }

    public void sortByName() {
        if (filesHashMap == null) return;
        List<PdfEntity> temList = new ArrayList<>();
        for (int i = 0;i<filesHashMap.size();i++){
            temList.add(filesHashMap.get(i));
        }
        // Sorts the copy; with isNameAscending true, "b.pdf" comes before "c.pdf", and the flip
        // below reverses that on the next call.
        Collections.sort(temList, new Comparator<PdfEntity>() {
            @Override
            public int compare(PdfEntity pdfEntity, PdfEntity t1) {
                if (isNameAscending) {
                    return pdfEntity.getName().compareTo(t1.getName());
                }
                return t1.getName().compareTo(pdfEntity.getName());
            }
        });
        isNameAscending = !isNameAscending;
        pdfAdapter.clear();
        pdfAdapter.addAll(temList);
    }

    public void sortByDate() {
        if (filesHashMap == null) return;
        List<PdfEntity> temList = new ArrayList<>();
        for (int i = 0;i<filesHashMap.size();i++){
            temList.add(filesHashMap.get(i));
        }
        Collections.sort(temList, new Comparator<PdfEntity>() {
            @Override
            public int compare(PdfEntity o1, PdfEntity o2) {
                // Long.compareTo yields the order without subtraction overflow; the flag picks
                // smaller or larger dates first.
                if (isDateAscending) {
                    return Long.valueOf(o1.getDate()).compareTo(o2.getDate());
                }
                return Long.valueOf(o2.getDate()).compareTo(o1.getDate());
            }
        });
        isDateAscending = !isDateAscending;
        pdfAdapter.clear();
        pdfAdapter.addAll(temList);
    }

    public void initData(List<PdfEntity> entities){
        // A new map per emission drops the old entries.
        filesHashMap = new HashMap<>();
        for (int i =0;i<entities.size();i++){
            filesHashMap.put(i,entities.get(i));
        }
        if (entities.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_list_pdf_recent.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_list_pdf_recent.setVisibility(View.VISIBLE);
        }
        pdfAdapter.clear();
        pdfAdapter.addAll(entities);
    }
}
