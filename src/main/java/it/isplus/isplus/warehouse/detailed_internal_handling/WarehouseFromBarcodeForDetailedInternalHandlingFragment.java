/*
 * Completes a detailed internal handling. addData copies the quantity and the inhibition details
 * gathered in the earlier steps onto the movement object. Three outcome hooks then pick the next
 * screen. A single success shows a toast and closes the activity. A multi success or an error
 * rebuilds the first step with the same data, passing true or false as its success flag through
 * the shared back helper.
 */
package it.isplus.isplus.warehouse.detailed_internal_handling;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.io.ByteArrayOutputStream;

/**
 * Last step of a detailed internal handling: scan the destination warehouse, then move. A single
 * move ends the screen; a multi move or an error goes back to the first step.
 */
public class WarehouseFromBarcodeForDetailedInternalHandlingFragment extends WarehouseFromBarcodeInternalHandlingAbstractFragment {

    public static Fragment newInstance(MovMagInsertData data) {
        WarehouseFromBarcodeForDetailedInternalHandlingFragment fragment = new WarehouseFromBarcodeForDetailedInternalHandlingFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The quantity and the inhibition (reason, note and photo) go into the movement.
     */
    @Override
    protected MovMagInsertData addData(MovMagInsertData movMagInsertData) {
        // String.valueOf turns whatever numeric value getQuantity holds into the text form the
        // movement stores.
        movMagInsertData.getObjMovMag().setQuantity(String.valueOf(movMagInsertData.getQuantity()));
        // A reason with an empty code, such as the spinner's placeholder whose code is "", leaves
        // the inibito flag and motivo untouched.
        if (movMagInsertData.getInhibitionReason() != null && !SM.isEmpty(movMagInsertData.getInhibitionReason().getCode())) {
            movMagInsertData.getObjMovMag().setInibito(true);
            movMagInsertData.getObjMovMag().setMotivoInibizione(movMagInsertData.getInhibitionReason().getCode());
        }
        // The note is copied only when it is non-empty; otherwise any nota already on the movement
        // stays as it is.
        if (!SM.isEmpty(movMagInsertData.getNoteInhibition()))
            movMagInsertData.getObjMovMag().setNota(movMagInsertData.getNoteInhibition());
        // Only a photo is a bitmap; the placeholder is a vector and is not sent.
        if (movMagInsertData.getImageInhibition() instanceof BitmapDrawable) {
            // The bitmap is compressed to JPEG at quality 90 in memory. The bytes are embedded in
            // the blob together with a mime type and a file name, so the image travels inside the
            // request.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ((BitmapDrawable) movMagInsertData.getImageInhibition()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, stream);
            CXRDataBlob image = new CXRDataBlob();
            image.setEmbedded(true);
            image.setContent(stream.toByteArray());
            image.setMimeType("image/jpeg");
            image.setFilename("inibizione.jpg");
            movMagInsertData.getObjMovMag().setImage(image);
        }
        return movMagInsertData;
    }

    @Override
    protected void loadSingleSuccessFragment() {
        ImageToast.makeSuccessText(getActivity(), getString(R.string.handling_performed_correctly), Toast.LENGTH_LONG).show();
        // Finishing the activity ends the whole flow after a single move.
        getActivity().finish();
    }

    @Override
    protected void loadMultiSuccessFragment() {
        back(true);
    }

    @Override
    protected void loadErrorReturnFragment() {
        back(false);
    }

    private void back(boolean success) {
        // The first step is rebuilt with the same mMovMagInsertData, so the defaults and the
        // choices already made carry over. The flag records whether the move succeeded.
        getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, ScanUDMForDetailedHandlingFragment.newInstance(mMovMagInsertData, success))
                .commit();
    }
}
