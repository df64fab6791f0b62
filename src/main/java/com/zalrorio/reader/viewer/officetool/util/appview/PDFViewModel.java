/*
 * Lets a viewer screen load one PdfEntity by path as LiveData and write entities or a favorite
 * mark back through the PdfRepository. loadPDF and getPdfFile must be called in that order. A
 * nested factory supplies the Application.
 */
package com.zalrorio.reader.viewer.officetool.util.appview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

public class PDFViewModel extends AndroidViewModel {
    /**
     * Until loadPDF runs, this is an empty MediatorLiveData that never emits.
     */
    private LiveData<PdfEntity> pdf = new MediatorLiveData<>();
    private PdfRepository repository;

    public PDFViewModel(@NonNull Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
    }

    public void loadPDF(String path) {
        // Each call swaps in a new LiveData object, so observers attached to an earlier result of
        // getPdfFile stop receiving updates. Call getPdfFile and observe again after every load.
        pdf = repository.getPdfFileByPath(path);
    }

    public LiveData<PdfEntity> getPdfFile() {
        return pdf;
    }

    public void saveOrUpdateFile(PdfEntity pdfEntity) {
        repository.insertOrUpdate(pdfEntity);
    }

    public void saveFile(PdfEntity pdfEntity) {
        repository.insertPdfFile(pdfEntity);
    }

    public void updateFavorite(String path) {
        // Passes 1 for the given path, the same value LikeViewModel reads through
        // getFavoritePDF(1).
        repository.updatePDF(path, 1);
    }

    public static class PDFFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public PDFFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always creates a PDFViewModel through an unchecked cast, whatever class is
            // requested.
            return (T) new PDFViewModel(application);
        }
    }
}
