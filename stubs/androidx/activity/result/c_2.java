package androidx.activity.result;

/**
 * Stand-in for the ads SDK's full-screen content callback: o() shown, k() dismissed, m() failed
 * to show. All are empty and meant to be overridden.
 */
public class c_2 {

    public void o() {
    }

    public void k() {
    }

    public void m() {
    }
}
