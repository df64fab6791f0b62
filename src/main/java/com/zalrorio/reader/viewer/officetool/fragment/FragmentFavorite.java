/*
 * Shows the PDF list published by LikeViewModel in a RecyclerView, with name and date sort toggles
 * and a case-insensitive name search. onCreateView binds the views, gets the view model from this
 * fragment's own provider and installs an empty BaseRecyclerAdapter; onViewCreated observes the
 * LiveData, and each emission goes to initData. initData rebuilds filesMap with keys 0 to n-1 in
 * emission order, switches between the empty text and the list, and refills the adapter. The sort
 * and search methods copy from filesMap into new lists, so filesMap itself keeps the last emitted
 * order.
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
import com.zalrorio.reader.viewer.officetool.util.appview.LikeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FragmentFavorite extends Fragment {
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    @BindView(R.id.rcv_list_pdf_favorite)
    RecyclerView rcv_list_pdf_favorite;
    private BaseRecyclerAdapter pdfAdapter;
    private LikeViewModel mViewModel;
    /**
     * Both start true: the first sort of each kind is ascending, the next descending, alternating
     * on every call.
     */
    private boolean isNameAscending=true,isDateAscending=true;
    /**
     * Null until the first emission; the loops read it with get(i) for i below size, which works
     * because initData uses consecutive keys from 0.
     */
    private HashMap<Integer,PdfEntity> filesMap;
    private Unbinder unbinder;
    public static FragmentFavorite newInstance() {
        return new FragmentFavorite();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.frm_favorite, container, false);
        unbinder = ButterKnife.bind(this,rootView);
        // The view model is stored with this fragment, not the activity, and the factory receives
        // the Application to build it.
        mViewModel= ViewModelProviders.of(this,new LikeViewModel.FavoriteFactory(requireActivity().getApplication())).get(LikeViewModel.class);
        pdfAdapter = new BaseRecyclerAdapter(getActivity(), new ArrayList<>());
        rcv_list_pdf_favorite.setAdapter(pdfAdapter);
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
        // The observer is tied to the view's lifecycle, so initData is called with the current
        // list whenever it changes while the view is started, and a new view gets one observer.
        mViewModel.getPdfLiveData().observe(getViewLifecycleOwner(), new Observer<List<PdfEntity>>() {
            @Override
            public void onChanged(List<PdfEntity> pdfEntities) {
                initData(pdfEntities);

            }
        });
    }

    public void searchFiles(String name) {
        if (filesMap == null) return;

        List<PdfEntity> temp = new ArrayList<>();
        // Upper-cases both sides for a case-insensitive substring test; an empty name matches all
        // entries. Results go only to the adapter.
        for (int i = 0; i < filesMap.size(); i++) {
            if (filesMap.get(i).getName().toUpperCase().indexOf(name.toUpperCase()) != -1) {
                temp.add(filesMap.get(i));
            }
        }
        pdfAdapter.clear();
        pdfAdapter.addAll(temp);
    }
    public void sortByName() {
        if (filesMap == null) return;
        // Copies entries in key order into a new list, so sorting never changes filesMap and every
        // sort starts from the emitted order.
        List<PdfEntity> temList = new ArrayList<>();
        for (int i = 0;i<filesMap.size();i++){
            temList.add(filesMap.get(i));
        }
            Collections.sort(temList, new Comparator<PdfEntity>() {
                @Override
                public int compare(PdfEntity pdfEntity, PdfEntity t1) {
                    if (isNameAscending) {
                        return pdfEntity.getName().compareTo(t1.getName());
                    }
                    return t1.getName().compareTo(pdfEntity.getName());
                }
            });
            // Flipped after sorting, so the next call reverses the direction.
            isNameAscending = !isNameAscending;
            pdfAdapter.clear();
            pdfAdapter.addAll(temList);
        }

    public void sortByDate() {
        if (filesMap == null) return;
        List<PdfEntity> temList = new ArrayList<>();
        for (int i = 0;i<filesMap.size();i++){
            temList.add(filesMap.get(i));
        }
        Collections.sort(temList, new Comparator<PdfEntity>() {
            @Override
            public int compare(PdfEntity o1, PdfEntity o2) {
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
        // Replaced on each emission: a list [A, B] becomes {0: A, 1: B}, discarding the previous
        // map.
        filesMap = new HashMap<>();
        for (int i =0;i<entities.size();i++){
            filesMap.put(i,entities.get(i));
        }
        if (entities.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_list_pdf_favorite.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_list_pdf_favorite.setVisibility(View.VISIBLE);
        }
        // The adapter shows the emitted list as is, dropping any sort or search result shown
        // before.
        pdfAdapter.clear();
        pdfAdapter.addAll(entities);
    }
}
