/*
 * Computes text ranges around a character offset from the layout in layoutResult and the rounded d
 * - b extent of node.g(). b moves forward from the offset's line by that extent, and e moves
 * backward by it. Both turn the line they land on into an offset through offsetToDirection and
 * build the result with c(start, end). node and layoutResult must be set first: a null one makes
 * c71.g run with its name, followed by a NullPointerException from throw null.
 */
package unnamed;

public final class TextOffsetAccessibility extends z0 {
    public static final pa2 rtlDirection = pa2.Rtl;
    public static final pa2 ltrDirection = pa2.Ltr;
    public static TextOffsetAccessibility sharedInstance = null;
    public vz2 layoutResult;
    public vi2 node;

    public TextOffsetAccessibility(int i) {
        super(i);
    }

    @Override
    public final int[] b(int i) {
        int width;
        // Returns no range for empty text or for an offset at or past the end; a negative offset
        // is raised to 0 below.
        if (d().length() <= 0 || i >= d().length()) {
            return null;
        }
        try {
            vi2 vi2Var2 = this.node;
            if (vi2Var2 == null) {
                c71.g("node");
                throw null;
            }
            u82 u82VarG = vi2Var2.g();
            width = Math.round(u82VarG.d - u82VarG.b);
        } catch (IllegalStateException unused) {
            return null;
        }
        if (i <= 0) {
            i = 0;
        }
        vz2 vz2Var = this.layoutResult;
        if (vz2Var == null) {
            c71.g("layoutResult");
            throw null;
        }
        float fF = vz2Var.b.f(vz2Var.b.d(i)) + width;
        vz2 vz2Var2 = this.layoutResult;
        if (vz2Var2 == null) {
            c71.g("layoutResult");
            throw null;
        }
        sm1 sm1Var = vz2Var2.b;
        float lastLineTop = sm1Var.f(sm1Var.f - 1);
        vz2 vz2Var3 = this.layoutResult;
        if (vz2Var3 == null) {
            c71.g("layoutResult");
            throw null;
        }
        int lineEnd;
        // Worked case: a line value of 100 plus an extent of 300 gives 400. If 400 is below the
        // last line's value, the line found at 400 is used; otherwise the line count is used. The
        // end is then one past offsetToDirection of the line before it.
        if (fF < lastLineTop) {
            lineEnd = vz2Var3.b.e(fF);
        } else {
            lineEnd = vz2Var3.b.f;
        }
        return c(i, offsetToDirection(lineEnd - 1, ltrDirection) + 1);
    }

    @Override
    public final int[] e(int i) {
        int width;
        if (d().length() <= 0 || i <= 0) {
            return null;
        }
        try {
            vi2 vi2Var = this.node;
            if (vi2Var == null) {
                c71.g("node");
                throw null;
            }
            u82 u82VarG = vi2Var.g();
            width = Math.round(u82VarG.d - u82VarG.b);
        } catch (IllegalStateException unused) {
            return null;
        }
        int iLength = d().length();
        if (iLength <= i) {
            i = iLength;
        }
        vz2 vz2Var = this.layoutResult;
        if (vz2Var == null) {
            c71.g("layoutResult");
            throw null;
        }
        int lineIndex = vz2Var.b.d(i);
        vz2 vz2Var2 = this.layoutResult;
        if (vz2Var2 == null) {
            c71.g("layoutResult");
            throw null;
        }
        float fF = vz2Var2.b.f(lineIndex) - width;
        int iE;
        if (fF > 0.0f) {
            vz2 vz2Var3 = this.layoutResult;
            if (vz2Var3 == null) {
                c71.g("layoutResult");
                throw null;
            }
            iE = vz2Var3.b.e(fF);
        } else {
            iE = 0;
        }
        // When i sits at the text end and the landing line is above i's own line, the landing line
        // moves one line forward.
        if (i == d().length() && iE < lineIndex) {
            iE++;
        }
        return c(offsetToDirection(iE, rtlDirection), i);
    }

    public final int offsetToDirection(int i, pa2 pa2Var) {
        vz2 vz2Var = this.layoutResult;
        if (vz2Var == null) {
            c71.g("layoutResult");
            throw null;
        }
        int iF = vz2Var.f(i);
        vz2 vz2Var2 = this.layoutResult;
        if (vz2Var2 == null) {
            c71.g("layoutResult");
            throw null;
        }
        pa2 pa2VarG = vz2Var2.g(iF);
        vz2 vz2Var3 = this.layoutResult;
        // If vz2.g of vz2.f(i) matches pa2Var, returns b.c(i, false) - 1; otherwise returns
        // vz2.f(i) unchanged.
        if (pa2Var == pa2VarG) {
            if (vz2Var3 != null) {
                return vz2Var3.b.c(i, false) - 1;
            }
            c71.g("layoutResult");
            throw null;
        }
        if (vz2Var3 != null) {
            return vz2Var3.f(i);
        }
        c71.g("layoutResult");
        throw null;
    }
}
