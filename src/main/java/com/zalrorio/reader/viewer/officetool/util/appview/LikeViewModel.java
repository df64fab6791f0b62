/*
 * Exposes the repository's LiveData list from getFavoritePDF(1) for a screen to observe. The
 * nested factory supplies the Application.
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

public class LikeViewModel extends AndroidViewModel {
    private LiveData<List<PdfEntity>> pdfLiveData = new MutableLiveData<>();
    private PdfRepository repository;

    public LikeViewModel(@NonNull Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
        // Replaces the initial empty MutableLiveData, so getPdfLiveData always returns the
        // repository's object. The argument 1 is the same value PDFViewModel.updateFavorite writes
        // through updatePDF.
        pdfLiveData = repository.getFavoritePDF(1);
    }

    public LiveData<List<PdfEntity>> getPdfLiveData() {
        // The same LiveData instance is returned for the view model's lifetime, so observers
        // reattached after a configuration change see the current list.
        return pdfLiveData;
    }

    public static class FavoriteFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public FavoriteFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new LikeViewModel(application);
        }
    }
}
