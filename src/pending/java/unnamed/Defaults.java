package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Defaults {
    public static final Marker sentinel = new Marker();
    /**
     * Fixed preference keys, followed by every value of the specialDatesTypes map and then the
     * specialDatesTitles map, built once at class load.
     */
    public static final ArrayList allKeys = CollectionOps.plus(CollectionOps.plus(ListUtils.listOf(new PreferenceKey[]{AppSettings.a, AppSettings.b, AppSettings.c, AppSettings.d, AppSettings.e, AppSettings.f, AppSettings.i, AppSettings.j, AppSettings.k, AppSettings.l, AppSettings.m, AppSettings.n, AppSettings.o, AppSettings.p, AppSettings.q, AppSettings.r, AppSettings.s, AppSettings.t, AppSettings.u, AppSettings.v, AppSettings.w, AppSettings.x, AppSettings.A, AppSettings.B, AppSettings.C, AppSettings.D, AppSettings.E, AppSettings.F, AppSettings.H, AppSettings.I, AppSettings.J, AppSettings.M, AppSettings.R, AppSettings.W, AppSettings.X, AppSettings.Y, AppSettings.Z, AppSettings.c0, AppSettings.e0, AppSettings.f0, AppSettings.g0, AppSettings.k0, AppSettings.l0, AppSettings.s0, AppSettings.t0, AppSettings.v0, AppSettings.w0, AppSettings.y0, AppSettings.C0}), (Iterable) AppSettings.specialDatesTypes.values()), (Iterable) AppSettings.specialDatesTitles.values());
    /**
     * A separate fixed list of keys, which also includes some BaseSettings keys.
     */
    public static final List defaultKeys = ListUtils.listOf(new PreferenceKey[]{BaseSettings.a, BaseSettings.d, AppSettings.K, AppSettings.a0, AppSettings.b0, AppSettings.L, AppSettings.N, AppSettings.O, AppSettings.d0, AppSettings.h0, AppSettings.q0, AppSettings.r0});

    static {
        // Builds a further key list, appends the values of V and then of A0, and turns the result
        // into a set.
        ArrayList<PreferenceKey> keysWithTypes = CollectionOps.plus(ListUtils.listOf(new PreferenceKey[]{AppSettings.g, AppSettings.h, AppSettings.y, AppSettings.z, AppSettings.G, AppSettings.j0, AppSettings.P, AppSettings.Q, BaseSettings.e, AppSettings.T, BaseSettings.c, AppSettings.m0, AppSettings.n0, AppSettings.o0, AppSettings.p0, AppSettings.D0, AppSettings.E0, AppSettings.F0, AppSettings.i0, ExtraSettings.b, AppSettings.u0, AppSettings.x0, BaseSettings.b, ExtraSettings.a}), (Iterable) AppSettings.V.values());
        CollectionOps.toSet(CollectionOps.plus(keysWithTypes, (Iterable) AppSettings.A0.values()));
    }
}
