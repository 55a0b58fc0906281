/*
 * Supplies the QR code screen's view, controller and service to an object graph that extends
 * ApplicationModule. The activity passed in doubles as the view, and the controller is built
 * around it. Each binding is a singleton for the graph.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.MQRCodeActivity;
import com.braletor.watermuseum.controller.QRCodeController;
import com.braletor.watermuseum.controller.impl.QRCodeControllerImpl;
import com.braletor.watermuseum.service.MQRCodeService;
import com.braletor.watermuseum.service.impl.MQRCodeServiceImpl;
import com.braletor.watermuseum.view.QRCodeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = MQRCodeActivity.class,
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class QRCodeModule {

    private MQRCodeActivity mqrCodeActivity;

    public QRCodeModule(MQRCodeActivity mqrCodeActivity) {
        this.mqrCodeActivity = mqrCodeActivity;
    }

    @Provides
    @Singleton
    public QRCodeView provideQRCodeView(){
        // There is no cast here, so MQRCodeActivity must already be a QRCodeView at compile time.
        return this.mqrCodeActivity;
    }

    @Provides
    @Singleton
    public QRCodeController provideQRCodeControllerImpl(QRCodeView qrCodeView){
        return new QRCodeControllerImpl(qrCodeView);
    }

    @Provides
    @Singleton
    public MQRCodeService provideQRCodeServiceImpl(){
        return new MQRCodeServiceImpl();
    }
}
