/*
 * An nv1 subtype whose operation takes the container's first element, looks it up through
 * context.i, and, when that yields a group, saves context.e on a list in context.j and replaces it
 * with the group's U. DEFAULT is a shared instance built with (0, 1, 1).
 */
package unnamed;

import java.util.ArrayList;

public final class ChildTracker extends nv1 {
    public static final ChildTracker DEFAULT = new ChildTracker(0, 1, 1);

    public ChildTracker(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public final void a(pw0 container, dg applier, um2 writer, nd0 context, ov1 manager) {
        d02 group;
        h82 recomposeScope = (h82) container.d(0);
        xn1 slotTable = (xn1) context.i;
        if (slotTable != null) {
            group = (d02) slotTable.g(recomposeScope);
        } else {
            group = null;
        }
        if (group != null) {
            // The list is created on first use, so context.j stays null until a lookup succeeds,
            // and entries accumulate in push order.
            ArrayList arrayList = (ArrayList) context.j;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                context.j = arrayList;
            }
            arrayList.add((ho1) context.e);
            context.e = group.U;
        }
    }
}
