/*
 * Profile view hooks: one receives a head image URL after an update, and one receives a nickname
 * to save.
 */
package com.braletor.watermuseum.view;

public interface MeView {

    void onUpdateLogoSuccesson(String headUrl);

    void saveNickname(String nickname);
}
