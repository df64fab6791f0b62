/*
 * Gives a screen two write operations on the PdfRepository, saving a batch of entities or deleting
 * all stored ones. A factory passes the Application in.
 */
package com.zalrorio.reader.viewer.officetool.util.appview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {
    private PdfRepository repository;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
    }

    public void saveAllFile(List<PdfEntity> pdfEntities) {
        // Hands the whole list to the repository in a single call.
        repository.insertListPdfFile(pdfEntities);
    }

    public void removeAll() {
        repository.deleteAll();
    }

    public static class MainFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public MainFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always returns a HomeViewModel whatever modelClass is requested, through an
            // unchecked cast.
            return (T) new HomeViewModel(application);
        }
    }
}
