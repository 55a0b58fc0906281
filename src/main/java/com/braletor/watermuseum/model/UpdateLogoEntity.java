/*
 * Adds the uploaded avatar's name, as the server returns it, to the status frame.
 */
package com.braletor.watermuseum.model;

/**
 * The file name of an uploaded avatar, under /sl/upload/logo/.
 */
public class UpdateLogoEntity extends BaseEntity {

    private String pic;

    public String getPic() {
        return pic;
    }
}
