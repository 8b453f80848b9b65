/*
 * Holds Android's default text Layout alignment, ALIGN_NORMAL, as a static constant assigned once
 * when the class is initialised.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults
{
    public static final Layout.Alignment DefaultAlignment;
    
    static {
        DefaultAlignment = Layout.Alignment.ALIGN_NORMAL;
        TextDirectionHeuristic defaultTextDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
