/*
 * Provides the login screen's objects from one activity. The activity serves as the view, a
 * controller is created around that view, and a service is created with no inputs. The module
 * extends a graph built from ApplicationModule, and as an incomplete module it may use bindings
 * supplied by that graph.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.LoginActivity;
import com.braletor.watermuseum.controller.LoginController;
import com.braletor.watermuseum.controller.impl.LoginControllerImpl;
import com.braletor.watermuseum.service.LoginService;
import com.braletor.watermuseum.service.impl.LoginServiceImpl;
import com.braletor.watermuseum.view.LoginView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                LoginActivity.class
        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class LoginModule {
    private LoginActivity loginActivity;

    public LoginModule(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Provides
    @Singleton
    public LoginView provideLoginView() {
        // Works because the activity implements the login view interface.
        return loginActivity;
    }

    @Provides
    @Singleton
    public LoginController provideLoginControllerImpl(LoginView loginView) {
        // The view parameter is filled from provideLoginView, so the controller drives the
        // activity.
        return new LoginControllerImpl(loginView);
    }

    @Provides
    @Singleton
    public LoginService provideLoginServiceImpl() {
        return new LoginServiceImpl();
    }
}
