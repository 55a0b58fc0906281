/*
 * Keeps a VersionView given to its constructor and a VersionService set on its field after
 * construction; it declares no methods of its own.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.VersionController;
import com.braletor.watermuseum.service.VersionService;
import com.braletor.watermuseum.view.VersionView;

import javax.inject.Inject;

public class VersionControllerImpl implements VersionController {

    @Inject VersionService versionService;

    private VersionView versionView;


    @Inject
    public VersionControllerImpl(VersionView versionView) {
        this.versionView = versionView;
    }
}
