/*
 * Contract that display-object item view models use to call back into their host: handing off file
 * and image picker intents together with the requesting view model, running section actions with
 * or without an extra data block, refreshing, saving downloaded bytes and exposing the main
 * display object.
 */
package it.isplus.isplus.displayobjs;

import android.content.Intent;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.data.CGDisplayObj;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel;
import it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel;

public interface DisplayObjsVMCallback {

    void storageFile(Intent intent, FilePickerItemViewModel filePickerItemViewModel);

    void storageGalleryImage(Intent intent, ImagePickerItemViewModel imagePickerItemViewModel);
    void storageImage(Intent intent, ImagePickerItemViewModel imagePickerItemViewModel);
    void actionCallback(CGSectionData actionSectionData);
    void actionCallback(CGSectionData actionSectionData, CXRDataBlock dataBlock);
    void refresh();

    void downloadFile(Intent intent, byte[] filedata);

    CGDisplayObj getMainObject();
}
