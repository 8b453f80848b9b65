/*
 * Answers one camera query per instance, chosen by kind, from the c01 it was built with. Case 0
 * reports whether the capability array holds value 9. Case 1 returns the entry of the c01.e list
 * ranked highest by pm2.a. Case 2 builds an nq2 over the stream configuration map. The default
 * case returns the high-speed video sizes from the map held in the nq2 of c01.d. Cases 0 and 2
 * read characteristics from c01.a through br.c; cases 1 and 3 read held values through getValue().
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

public final class CameraQueryTask implements ActionFunction {
    public final int kind;
    public final c01 source;

    public CameraQueryTask(c01 camera, int i) {
        this.kind = i;
        this.source = camera;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Size[] sizeArrA = null;
        Object result = null;
        c01 c01Var = this.source;
        switch (kind) {
            case 0: {
                tu tuVar2 = c01Var.a;
                int[] iArr = (int[]) ((br) tuVar2).c(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                // A null capability array gives false, the same result as an array without the
                // value.
                if (iArr != null) {
                    int length = iArr.length;
                    int i3 = 0;
                    while (i3 < length) {
                        // 9: constrained high-speed video capability
                        if (iArr[i3] == 9) {
                            return true;
                        }
                        i3++;
                    }
                }
                return false;
            }
            case 1: {
                List list = (List) c01Var.e.getValue();
                // An empty list becomes null, so the search is skipped and the case returns null.
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        Object largest = it.next();
                        if (it.hasNext()) {
                            int iA = pm2.a((Size) largest);
                            do {
                                Object next = it.next();
                                int iA2 = pm2.a((Size) next);
                                // Strict < keeps the first of equally ranked sizes: for pm2.a
                                // values 12, 20, 20 the second entry is returned.
                                if (iA < iA2) {
                                    largest = next;
                                    iA = iA2;
                                }
                            } while (it.hasNext());
                        }
                        result = (Size) largest;
                    } else {
                        Failures.u();
                    }
                }
                return result;
            }
            case 2: {
                tu tuVar2 = c01Var.a;
                StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) ((br) tuVar2).c(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (streamConfigurationMap != null) {
                    result = new nq2(streamConfigurationMap, new rw1(tuVar2));
                } else {
                    // If Failures.v returns, result is still null and null is returned.
                    Failures.v("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                }
                return result;
            }
            default: {
                StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) ((nq2) c01Var.d.getValue()).c.U;
                if (streamConfigurationMap != null) {
                    sizeArrA = streamConfigurationMap.getHighSpeedVideoSizes();
                    result = sizeArrA;
                }
                // Returns EmptyString.T when the map or its size array is null; otherwise the
                // array is passed through ByteUtils.s.
                return result != null ? ByteUtils.s(sizeArrA) : EmptyString.T;
            }
        }
    }
}
