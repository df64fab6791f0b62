/*
 * Builds a view model that holds a PdfRepository obtained for the application. Its nested factory
 * lets a ViewModelProvider create it with that Application.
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

public class AllFileViewModel extends AndroidViewModel {
    private LiveData<List<PdfEntity>> pdfLiveData = new MutableLiveData<>();
    private PdfRepository repository;
    private Application application;

    public AllFileViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        // The repository comes from PdfRepository.getInstance, which is given the Application
        // rather than an activity context.
        repository = PdfRepository.getInstance(application);
    }

    /**
     * create ignores modelClass and always builds an AllFileViewModel. The unchecked cast means
     * this factory should only be asked for that class.
     */
    public static class DocumentsFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public DocumentsFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new AllFileViewModel(application);
        }
    }
}
