/*
 * Wraps newer Android platform calls in static helpers so callers reach them through one class.
 * Most helpers forward a single call and add fixed arguments: the share-stream extra key, an empty
 * flag set, or a back-callback priority. fromEncoderProfiles is the one helper that builds data,
 * copying the platform encoder profile lists into the app's own value types. The camera,
 * back-callback and editor helpers go through app types (CameraSource, BackOwner, BoundsInfo). The
 * back-callback and HDR helpers do nothing, or return null, when the platform object or value they
 * need is absent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.net.Uri;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.List;

public abstract class AndroidCompat {
    /**
     * Copies every audio profile and then every video profile, in list order, into
     * AudioProfileInfo and VideoProfileInfo values. It hands both lists, with the default duration
     * and the recommended file format, to EncoderInfo.create. An empty platform list yields an
     * empty list, not null.
     */
    public static EncoderInfo fromEncoderProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList audioProfileInfo = new ArrayList();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            audioProfileInfo.add(new AudioProfileInfo(audioProfile.getCodec(), audioProfile.getMediaType(), audioProfile.getBitrate(), audioProfile.getSampleRate(), audioProfile.getChannels(), audioProfile.getProfile()));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList videoProfileInfo = new ArrayList();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            videoProfileInfo.add(new VideoProfileInfo(videoProfile.getCodec(), videoProfile.getMediaType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), videoProfile.getWidth(), videoProfile.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(), videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat()));
        }
        return EncoderInfo.create(defaultDurationSeconds, recommendedFileFormat, audioProfileInfo, videoProfileInfo);
    }

    /**
     * Looks up the calling app's own package through the typed flags overload. A flag value of 0
     * requests no optional sections, and a missing package reaches the caller as
     * NameNotFoundException.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Uses the typed Bundle lookup, so the stored value is read as ParcelableState whatever type
     * the caller expects.
     */
    public static Object getParcelable(String str, Bundle bundle) {
        return bundle.getParcelable(str, ParcelableState.class);
    }

    public static ArrayList getParcelableArrayList(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArrayList(str, cls);
    }

    /**
     * Both this and getParcelableExtra read the standard share-stream extra (Intent.EXTRA_STREAM)
     * typed as Uri. This one reads it as a list, the other as a single Uri.
     */
    public static ArrayList getParcelableArrayListExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
    }

    public static Object getParcelableExtra(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }

    /**
     * Reads the camera's recommended ten-bit dynamic range profile and maps it through
     * HdrProfiles.byProfile. A camera that does not report the key gives null without touching the
     * map.
     */
    public static HdrProfile getTenBitHdrProfile(CameraSource source) {
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        Long profile = (Long) ((CharacteristicsReader) source).getCharacteristic(key);
        if (profile != null) {
            return (HdrProfile) HdrProfiles.byProfile.get(profile);
        }
        return null;
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Registers only when obj is an OnBackInvokedCallback and the owner can find a dispatcher;
     * otherwise it does nothing. The priority 1000000 equals the platform's overlay priority, so
     * this callback is asked before default-priority ones.
     */
    public static final void registerBackCallback(BackOwner residentService, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = residentService.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj);
            }
        }
    }

    /**
     * A null reference or a missing dispatcher makes this call a no-op.
     */
    public static final void unregisterBackCallback(BackOwner residentService, BackCallbackRef backCallbackRef) {
        if (backCallbackRef != null) {
            OnBackInvokedDispatcher dispatcher = residentService.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(backCallbackRef);
            }
        }
    }

    /**
     * Both the editor rectangle and the handwriting rectangle are converted from the same
     * BoundsInfo, so the handwriting area coincides with the editor area.
     */
    public static final void applyEditorBounds(CursorAnchorInfo.Builder builder, BoundsInfo boundsInfo) {
        builder.setEditorBoundsInfo(EditorBounds.newBuilder().setEditorBounds(BoundsConverter.toRectF(boundsInfo)).setHandwritingBounds(BoundsConverter.toRectF(boundsInfo)).build());
    }

    /**
     * Builds the same value as applyEditorBounds; each call converts boundsInfo twice, once per
     * rectangle.
     */
    public static final void applyEditorBoundsCompat(CursorAnchorInfo.Builder builder, BoundsInfo boundsInfo) {
        builder.setEditorBoundsInfo(EditorBounds.newBuilder().setEditorBounds(BoundsConverter.toRectF(boundsInfo)).setHandwritingBounds(BoundsConverter.toRectF(boundsInfo)).build());
    }

    /**
     * i sets the line break style and i2 the word-based line break style; both go to the platform
     * builder unchanged.
     */
    public static final void applyLineBreakConfig(StaticLayout.Builder builder, int i, int i2) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(i).setLineBreakWordStyle(i2).build());
    }
}
