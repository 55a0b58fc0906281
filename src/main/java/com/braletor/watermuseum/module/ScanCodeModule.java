/*
 * Supplies the scan-code screen's view, controller and service to an object graph that extends
 * ApplicationModule. The activity passed to the constructor serves as the view, and the controller
 * is constructed from it. All three bindings are singleton, so each graph builds each of them
 * once.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.ScanCodeActivity;
import com.braletor.watermuseum.controller.ScanCodeController;
import com.braletor.watermuseum.controller.impl.ScanCodeControllerImpl;
import com.braletor.watermuseum.service.ScanCodeService;
import com.braletor.watermuseum.service.impl.ScanCodeServiceImpl;
import com.braletor.watermuseum.view.ScanCodeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = ScanCodeActivity.class,
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class ScanCodeModule {

    private ScanCodeActivity scanCodeActivity;

    public ScanCodeModule(ScanCodeActivity scanCodeActivity) {
        this.scanCodeActivity = scanCodeActivity;
    }

    @Provides
    @Singleton
    public ScanCodeView provideScanCodeView(){
        // The cast is checked at runtime: if ScanCodeActivity did not implement ScanCodeView, the
        // first request for the view or the controller would throw ClassCastException.
        return (ScanCodeView) this.scanCodeActivity;
    }

    @Provides
    @Singleton
    public ScanCodeController provideScanCodeControllerImpl(ScanCodeView scanCodeView){
        return new ScanCodeControllerImpl(scanCodeView);
    }

    @Provides
    @Singleton
    public ScanCodeService provideScanCodeServiceImpl(){
        return new ScanCodeServiceImpl();
    }
}
