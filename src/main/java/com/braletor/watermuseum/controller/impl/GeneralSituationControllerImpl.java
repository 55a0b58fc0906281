/*
 * Holds GeneralSituationView, given at construction, and GeneralSituationService, set by field
 * injection afterward.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.GeneralSituationController;
import com.braletor.watermuseum.service.GeneralSituationService;
import com.braletor.watermuseum.view.GeneralSituationView;

import javax.inject.Inject;

public class GeneralSituationControllerImpl implements GeneralSituationController{

    /**
     * Package-visible so the adapter's injectMembers can assign it; it stays null until then.
     */
    @Inject
    GeneralSituationService generalSituationService;
    private GeneralSituationView generalSituationView;

    @Inject
    public GeneralSituationControllerImpl(GeneralSituationView generalSituationView) {
        this.generalSituationView = generalSituationView;
    }
}
