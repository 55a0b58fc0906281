/*
 * Builds the view, controller and service for PaymentSuccessActivity's graph, which is added to
 * the one from ApplicationModule. The constructor's activity becomes the view, the controller
 * wraps that view, and the service needs nothing; @Singleton gives one of each per graph.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.PaymentSuccessActivity;
import com.braletor.watermuseum.controller.PaymentSuccessController;
import com.braletor.watermuseum.controller.impl.PaymentSuccessControllerImpl;
import com.braletor.watermuseum.service.PaymentSuccessService;
import com.braletor.watermuseum.service.impl.PaymentSuccessServiceImpl;
import com.braletor.watermuseum.view.PaymentSuccessView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = ApplicationModule.class, injects = { PaymentSuccessActivity.class }, complete = false, library = true)
public class PaymentSuccessModule {

	private PaymentSuccessActivity paymentSuccessActivity;

	public PaymentSuccessModule(PaymentSuccessActivity paymentSuccessActivity) {
		this.paymentSuccessActivity = paymentSuccessActivity;
	}

	@Provides
	@Singleton
	public PaymentSuccessView providePaymentSuccessView() {
		// The cast is only checked at runtime, so an activity not implementing PaymentSuccessView
		// makes this throw ClassCastException.
		return (PaymentSuccessView) paymentSuccessActivity;
	}

	@Provides
	@Singleton
	public PaymentSuccessController providePaymentSuccessControllerImpl(PaymentSuccessView paymentSuccessView) {
		return new PaymentSuccessControllerImpl(paymentSuccessView);
	}

	@Provides
	@Singleton
	public PaymentSuccessService provideLoginServiceImpl() {
		return new PaymentSuccessServiceImpl();
	}
}
