/*
 * Implements ux2 callbacks that drive an xy2: d records a start offset from the layout and resets
 * manager.q, and e folds each delta into manager.q, then reports a changed value through
 * manager.c. Neither does anything else while manager.d or its layout is null; a and b both call
 * q(null) and p(null).
 */
package unnamed;

public final class SelectionDragHandler implements ux2 {
    public final xy2 this$0;

    public SelectionDragHandler(xy2 manager) {
        this.this$0 = manager;
    }

    @Override
    public final void a() {
        xy2 manager = this.this$0;
        manager.q(null);
        manager.p(null);
    }

    @Override
    public final void b() {
        xy2 manager = this.this$0;
        manager.q(null);
        manager.p(null);
    }

    @Override
    public final void d(long startPoint, xo1 adjustment) {
        xy2 manager = this.this$0;
        long a = li2.a(manager.j(true));
        qd1 state = manager.d;
        if (state != null) {
            wz2 layout = state.d();
            if (layout != null) {
                // The start offset is stored in manager.o and manager.q restarts at 0, because e
                // builds its point from both.
                long offset = manager.o = layout.e(a);
                manager.p(new at1(offset));
                manager.q = 0L;
                manager.q(hz0.Cursor);
                manager.u(false);
            }
        }
    }

    @Override
    public final void e(long j) {
        xy2 manager = this.this$0;
        // manager.q grows before the null checks, so deltas keep adding up even while no layout
        // exists.
        manager.q = at1.e(manager.q, j);
        qd1 state = manager.d;
        if (state != null) {
            wz2 layout = state.d();
            if (layout != null) {
                long e = at1.e(manager.o, manager.q);
                manager.p(new at1(e));
                ct1 mapping = manager.b;
                at1 position = manager.g();
                int n = mapping.n(layout.b(position.a, true));
                long a2 = m54.a(n, n);
                // Only a value that differs from manager.l().b triggers haptics, the callback and
                // the stored w; unchanged steps stop here.
                if (!c03.b(a2, manager.l().b)) {
                    qd1 state2 = manager.d;
                    // Haptics fire when manager.d is null or its q state is true.
                    if (state2 == null || (Boolean) state2.q.getValue()) {
                        sz0 haptics = manager.k;
                        if (haptics != null) {
                            ((m12) haptics).a(9);
                        }
                    }
                    manager.c.invoke(xy2.b(manager.l().a, a2));
                    manager.w = new c03(a2);
                }
            }
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void onCancel() {
    }
}
