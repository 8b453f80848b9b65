/*
 * One callback class that serves many single-argument functions, chosen by the kind given at
 * construction. Kinds 1 to 22 pass the argument straight to the matching CloudSession free, lift
 * or result helper for the native cloud bindings. The other kinds build string keys for cloud
 * entries, offers and contacts, map a contact state to an int, start qv2 work, or find the view
 * model store owner above the current view.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import pro.norravan.app.R;

import uniffi.norravan_ffi.CloudEntryDto;
import uniffi.norravan_ffi.CloudSession;
import uniffi.norravan_ffi.ContactDto;
import uniffi.norravan_ffi.ContactStateDto;
import uniffi.norravan_ffi.IncomingOfferDto;
import uniffi.norravan_ffi.RustBuffer;

public final class CloudBridge implements BooleanCallback {
    /**
     * Chooses the branch that invoke runs; any value from 29 up falls into the default branch,
     * which builds a contact key.
     */
    public final int kind;

    public CloudBridge(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null unless the view-tree walk or the contact-state switch sets it.
        Object result = null;
        switch (i) {
            case 0:
                CloudEntryDto cloudEntryDto = (CloudEntryDto) obj;
                cloudEntryDto.getClass();
                // Key made of the isDir value, a slash and the name, e.g. true/photos for a
                // directory named photos.
                return cloudEntryDto.isDir() + "/" + cloudEntryDto.getName();
            case 1:
                // Every cast in this switch throws ClassCastException if a caller pairs a kind
                // with the wrong argument type.
                return CloudSession.statusFree((Long) obj);
            case 2:
                return CloudSession.statusLift((RustBuffer.ByValue) obj);
            case 3:
                return CloudSession.abortUploadFree((Long) obj);
            case 4:
                return CloudSession.abortUploadResult((q53) obj);
            case 5:
                return CloudSession.listFree((Long) obj);
            case 6:
                return CloudSession.listLift((RustBuffer.ByValue) obj);
            case 7:
                return CloudSession.downloadFree((Long) obj);
            case 8:
                return CloudSession.downloadResult((q53) obj);
            case 9:
                return CloudSession.mkdirFree((Long) obj);
            case 10:
                return CloudSession.mkdirResult((q53) obj);
            case 11:
                return CloudSession.uploadFree((Long) obj);
            case 12:
                return CloudSession.uploadResult((q53) obj);
            case 13:
                return CloudSession.deleteFree((Long) obj);
            case 14:
                return CloudSession.deleteResult((q53) obj);
            case 15:
                return CloudSession.revokeFree((Long) obj);
            case 16:
                return CloudSession.renameFree((Long) obj);
            case 17:
                return CloudSession.revokeResult((q53) obj);
            case 18:
                return CloudSession.shareFree((Long) obj);
            case 19:
                return CloudSession.shareLift((RustBuffer.ByValue) obj);
            case 20:
                return CloudSession.renameResult((q53) obj);
            case 21:
                return CloudSession.sharesFree((Long) obj);
            case 22:
                return CloudSession.sharesLift((RustBuffer.ByValue) obj);
            case 23:
                String str = (String) obj;
                // A null string throws here, before the request is built and passed to qv2.h with
                // false.
                str.getClass();
                qv2 instance = qv2.a;
                TagRequest request = new TagRequest(str, null, 1);
                qv2.h(request, false);
                return q53.a;
            case 24:
                i02 locals = (i02) obj;
                ValueCache valueCache = ViewLocals.localView;
                locals.getClass();
                // The walk starts from the view held in the composition-local view; if no ancestor
                // carries the owner tag, result stays null.
                View view = ((ViewRef) LocalReader.read(locals, valueCache)).view;
                // Walks up the view tree to the nearest view model store owner.
                while (view != null) {
                    Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                    if (tag != null) {
                        result = tag;
                        break;
                    }
                    ViewParent parent = SelectionHelper.parentOf(view);
                    // A parent that is not a View, such as the view root, ends the walk.
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                return result;
            case 25:
                ((EffectScope) obj).getClass();
                qv2 instance2 = qv2.a;
                // Calls qv2.e for its effect and returns a fresh EffectHandle on every call.
                qv2.e();
                return new EffectHandle();
            case 26:
                ContactDto contactDto = (ContactDto) obj;
                contactDto.getClass();
                ContactStateDto state = contactDto.getState();
                state.getClass();
                // Maps TRUSTED to 1, PENDING_OUT to 2 and PENDING_IN to 0; any other state goes to
                // Failures.unexpectedBranch and, if that returns, the result is null.
                switch (state) {
                    case TRUSTED:
                        result = 1;
                        break;
                    case PENDING_OUT:
                        result = 2;
                        break;
                    case PENDING_IN:
                        result = 0;
                        break;
                    default:
                        Failures.unexpectedBranch();
                        break;
                }
                return result;
            case 27:
                ContactDto contactDto2 = (ContactDto) obj;
                contactDto2.getClass();
                return contactDto2.getTag();
            case 28:
                IncomingOfferDto incomingOfferDto = (IncomingOfferDto) obj;
                incomingOfferDto.getClass();
                // The offer/ and contact/ prefixes keep offer keys apart from contact keys: an
                // offer with id 7 gives offer/7.
                return StringFormatter.concat("offer/", incomingOfferDto.getId());
            default:
                ContactDto contactDto3 = (ContactDto) obj;
                contactDto3.getClass();
                return StringFormatter.concat("contact/", contactDto3.getTag());
        }
    }
}
