/*
 * Supplies FeedbackActivity's view, controller and service to an object graph that extends
 * ApplicationModule's graph. The activity builds the module with itself, so the activity serves as
 * the view, the controller is constructed around that view, and the service takes no inputs. All
 * three are singletons within the graph built from this module.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.FeedbackActivity;
import com.braletor.watermuseum.controller.FeedbackController;
import com.braletor.watermuseum.controller.impl.FeedbackControllerImpl;
import com.braletor.watermuseum.service.FeedbackService;
import com.braletor.watermuseum.service.impl.FeedbackServiceImpl;
import com.braletor.watermuseum.view.FeedbackView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 意见反馈界面Module类
 */
@Module(
		complete = false,
		injects = FeedbackActivity.class,
		addsTo = ApplicationModule.class,
		library = true
		)
public class FeedbackModule {

	/**
	 * Held for the module's lifetime and returned as the FeedbackView.
	 */
	private FeedbackActivity feedbackActivity;
	
	public FeedbackModule(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}
	
	@Provides @Singleton
	public FeedbackView provideFeedbackView() {
		return feedbackActivity;
	}
	
	@Provides @Singleton
	public FeedbackController provideFeedbackControllerImpl(FeedbackView feedbackView) {
		return new FeedbackControllerImpl(feedbackView);
	}
	
	@Provides @Singleton
	public FeedbackService provideFeedbackServiceImpl() {
		return new FeedbackServiceImpl();
	}

}
