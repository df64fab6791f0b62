/*
 * Exposes the repository's LiveData list from getRecentPDF(1) for a screen to observe. The nested
 * factory creates the view model with the Application.
 */
package com.zalrorio.reader.viewer.officetool.util.appview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

import java.util.List;

public class RecentViewModel extends AndroidViewModel {
    private LiveData<List<PdfEntity>> pdfLiveData = new MutableLiveData<>();
    private PdfRepository repository;

    public RecentViewModel(@NonNull Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
        // Overwrites the initial empty MutableLiveData in the constructor, so observers only ever
        // get the repository's object.
        pdfLiveData = repository.getRecentPDF(1);
    }

    public LiveData<List<PdfEntity>> getPdfLiveData() {
        // Returns one LiveData instance for the whole lifetime of the view model.
        return pdfLiveData;
    }

    public static class RecentFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public RecentFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a RecentViewModel, so the unchecked cast holds
            // only when that class is requested.
            return (T) new RecentViewModel(application);
        }
    }
}
