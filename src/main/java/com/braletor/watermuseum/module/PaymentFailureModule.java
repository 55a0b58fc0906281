/*
 * Provides, for the graph that injects PaymentFailureActivity, a view that is that activity, a
 * controller wrapping the view, and a service with no dependencies. It is added to the graph from
 * ApplicationModule, and @Singleton on each method means one instance of each per graph.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.PaymentFailureActivity;
import com.braletor.watermuseum.controller.PaymentFailureController;
import com.braletor.watermuseum.controller.impl.PaymentFailureControllerImpl;
import com.braletor.watermuseum.service.PaymentFailureService;
import com.braletor.watermuseum.service.impl.PaymentFailureServiceImpl;
import com.braletor.watermuseum.view.PaymentFailureView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo=ApplicationModule.class,injects={PaymentFailureActivity.class},complete=false,library=true)
public class PaymentFailureModule {

	private PaymentFailureActivity paymentFailureActivity;

	public PaymentFailureModule(PaymentFailureActivity paymentFailureActivity){
		this.paymentFailureActivity=paymentFailureActivity;
	}

	@Provides
	@Singleton
	public PaymentFailureView providePaymentFailureView(){
		// The cast is checked at runtime: if the activity does not implement PaymentFailureView,
		// calling this throws ClassCastException.
		return (PaymentFailureView) paymentFailureActivity;
	}

	@Provides
	@Singleton
	public PaymentFailureController providePaymentFailureControllerImpl(PaymentFailureView paymentFailureView){
		return new PaymentFailureControllerImpl(paymentFailureView);
	}

	@Provides
	@Singleton
	public PaymentFailureService providePaymentFailureServiceImpl(){
		return new PaymentFailureServiceImpl();
	}
}
