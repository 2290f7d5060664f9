/*
 * Builds one shared lookup table from integer drawable ids (constants on DrawableRes) to
 * IPermissionWrapperView objects, which callers fetch by id to show a permission guide view. The
 * private constructor fills the table once: some entries are created directly, some by looping
 * over id lists and handing each id to a vendor factory, and some by asking the primary and
 * secondary view maps for all of their keys. getInstance creates that single instance lazily, and
 * getView is the only read path, failing loudly on an unknown id. Because each entry is added with
 * HashMap.put, the order of the steps in the constructor decides which object wins when two steps
 * register the same id.
 */
package com.taltazo.permission.views;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.IconRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;
import com.taltazo.permission.views.base.PermissionIconWithPoint;
import com.taltazo.permission.views.base.PermissionOpenToast;
import com.taltazo.permission.views.base.TrustPermissionStep;
import com.taltazo.permission.views.primary.PrimaryViewMap;
import com.taltazo.permission.views.huawei.HuaweiPermissionView;
import com.taltazo.permission.views.oppo.Oppo1107Step2;
import com.taltazo.permission.views.oppo.OppoAutobootPermission;
import com.taltazo.permission.views.oppo.OppoBackgroundProtectionPermission;
import com.taltazo.permission.views.oppo.OppoColorsAutoBootPermission;
import com.taltazo.permission.views.oppo.OppoColorsOpenNotification;
import com.taltazo.permission.views.oppo.OppoMaskAutobootPermission;
import com.taltazo.permission.views.oppo.OppoMaskBackgroundPermission;
import com.taltazo.permission.views.oppo.OppoToastStepThree;
import com.taltazo.permission.views.oppo.OppoTrustPermissionStepTwo;
import com.taltazo.permission.views.oppo.OppoV20MaskAutoBoot;
import com.taltazo.permission.views.oppo.OppoV20MaskBackground;
import com.taltazo.permission.views.oppo.PermissionImgNoNeedAdapter;
import com.taltazo.permission.views.samsung.Samsung7BootThree;
import com.taltazo.permission.views.samsung.SamsungAppDetailStepTwo;
import com.taltazo.permission.views.samsung.SamsungBackgroundPermission;
import com.taltazo.permission.views.samsung.SamsungBootThree;
import com.taltazo.permission.views.samsung.SamsungNote4BootThree;
import com.taltazo.permission.views.samsung.SamsungPowerThree;
import com.taltazo.permission.views.samsung.SamsungToastTwo;
import com.taltazo.permission.views.secondary.SecondaryViewMap;
import com.taltazo.permission.views.vivo.both.VivoPermission2AutoIconOpenBlue;
import com.taltazo.permission.views.vivo.both.VivoPermissionIconOpenBlue;
import com.taltazo.permission.views.vivo.both.VivoPermissionNotiOpen;
import com.taltazo.permission.views.vivo.both.VivoPermissionPointNum;
import com.taltazo.permission.views.vivo.both.VivoPermissionSoftwarePoint;
import com.taltazo.permission.views.vivo.both.VivoPermissionSoftwarePointBlueV2;
import com.taltazo.permission.views.vivo.both.VivoPermissionSoftwarePointNum;
import com.taltazo.permission.views.vivo.both.VivoPermissionToastTwo;
import com.taltazo.permission.views.vivo.both.VivoPermissionTrust;
import com.taltazo.permission.views.vivo.both.VivoPermissionTrustThree;
import com.taltazo.permission.views.vivo.both.VivoPermissionTrustFour;
import com.taltazo.permission.views.vivo.both.VivoPermissionV1Auto;
import com.taltazo.permission.views.vivo.both.VivoPermissionV1Trust;
import com.taltazo.permission.views.vivo.both.VivoPermissionV1WhiteList;
import com.taltazo.permission.views.vivo.both.VivoPermissionV3Shortcut;
import com.taltazo.permission.views.vivo.both.VivoPermissionWhiteListFour;
import com.taltazo.permission.views.vivo.both.VivoPermissionbackprotectStep2;
import com.taltazo.permission.views.vivo.no.VivoPermissionFactory;
import com.taltazo.permission.views.zte.ZTEPermissionFactory;
import com.taltazo.permission.views.zte.both.ZTEPermissionBackground;
import com.taltazo.permission.views.zte.both.ZTEPermissionTutorialOne;
import com.taltazo.permission.views.zte.both.ZTEPermissionV6Auto;
import com.taltazo.permission.views.zte.both.ZTEPermissionV6YTrustTwo;
import com.taltazo.permission.views.zte.both.ZTEPermissionV7Auto;
import com.taltazo.permission.views.zte.both.ZTEPermissionWhiteList;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state besides the table, so every caller sees the same view objects for a given id
 * rather than fresh copies.
 */
public class PermissionViewManager {
    /**
     * volatile makes the double-checked locking in getInstance work: a thread that reads a
     * non-null reference also sees the table the constructor filled before the reference was
     * written.
     */
    private static volatile PermissionViewManager instance;
    /**
     * Keyed by boxed DrawableRes ids; written only inside the constructor and its helpers, and
     * only read afterwards through getView.
     */
    private HashMap<Integer, IPermissionWrapperView> views = new HashMap<>();

    /**
     * Registration order matters: a later put for an id already present replaces the earlier
     * object, so the steps run Huawei, Oppo, Vivo, shared, ZTE, Xiaomi, Samsung and finally the
     * extra views from PrimaryViewMap, whose entries override any earlier mapping for the same id.
     */
    private PermissionViewManager() {
        // vivo
        views.put(DrawableRes.cB, new VivoPermissionPointNum());

        // icon显示白点
        views.put(DrawableRes.bb, new PermissionIconWithPoint());

        // 一个小设置，一个退出app
        addHuaweiViews();

        // oppo
        views.put(DrawableRes.bP, new PermissionImgNoNeedAdapter(DrawableRes.bP));
        // Each image-only adapter is constructed with the same id it is stored under; keep the key
        // and the constructor argument identical when adding one, or the view is found under one
        // id but built for another.
        views.put(DrawableRes.bH, new PermissionImgNoNeedAdapter(DrawableRes.bH));
        views.put(DrawableRes.bI, new PermissionImgNoNeedAdapter(DrawableRes.bI));
        views.put(DrawableRes.aE, new PermissionImgNoNeedAdapter(DrawableRes.aE));
        views.put(DrawableRes.aF, new PermissionImgNoNeedAdapter(DrawableRes.aF));
        views.put(DrawableRes.aB, new PermissionImgNoNeedAdapter(DrawableRes.aB));
        views.put(DrawableRes.aC, new PermissionImgNoNeedAdapter(DrawableRes.aC));
        views.put(DrawableRes.aD, new PermissionImgNoNeedAdapter(DrawableRes.aD));
        views.put(DrawableRes.aH, new PermissionImgNoNeedAdapter(DrawableRes.aH));
        views.put(DrawableRes.aJ, new PermissionImgNoNeedAdapter(DrawableRes.aJ));
        views.put(DrawableRes.bu, new PermissionImgNoNeedAdapter(DrawableRes.bu));
        views.put(DrawableRes.bw, new PermissionImgNoNeedAdapter(DrawableRes.bw));
        views.put(DrawableRes.bx, new PermissionImgNoNeedAdapter(DrawableRes.bx));
        views.put(DrawableRes.by, new PermissionImgNoNeedAdapter(DrawableRes.by));
        views.put(DrawableRes.bz, new PermissionImgNoNeedAdapter(DrawableRes.bz));
        views.put(DrawableRes.bA, new PermissionImgNoNeedAdapter(DrawableRes.bA));
        views.put(DrawableRes.bB, new PermissionImgNoNeedAdapter(DrawableRes.bB));
        views.put(DrawableRes.bD, new PermissionImgNoNeedAdapter(DrawableRes.bD));
        views.put(DrawableRes.bE, new PermissionImgNoNeedAdapter(DrawableRes.bE));
        views.put(DrawableRes.bF, new PermissionImgNoNeedAdapter(DrawableRes.bF));
        views.put(DrawableRes.bG, new PermissionImgNoNeedAdapter(DrawableRes.bG));
        views.put(DrawableRes.bK, new PermissionImgNoNeedAdapter(DrawableRes.bK));
        views.put(DrawableRes.bO, new PermissionImgNoNeedAdapter(DrawableRes.bO));
        views.put(DrawableRes.bQ, new PermissionImgNoNeedAdapter(DrawableRes.bQ));
        views.put(DrawableRes.bR, new PermissionImgNoNeedAdapter(DrawableRes.bR));
        views.put(DrawableRes.bT, new PermissionImgNoNeedAdapter(DrawableRes.bT));
        views.put(DrawableRes.bU, new PermissionImgNoNeedAdapter(DrawableRes.bU));
        views.put(DrawableRes.cD, new PermissionImgNoNeedAdapter(DrawableRes.cD));
        views.put(DrawableRes.cE, new PermissionImgNoNeedAdapter(DrawableRes.cE));
        views.put(DrawableRes.cC, new PermissionImgNoNeedAdapter(DrawableRes.cC));

        // Generic base views are mixed in here between the image adapters for ids that need a
        // toast, or a trust step, instead of a plain image.
        views.put(DrawableRes.bJ, new PermissionOpenToast());
        views.put(DrawableRes.bL, new PermissionImgNoNeedAdapter(DrawableRes.bL));
        views.put(DrawableRes.bM, new TrustPermissionStep());
        views.put(DrawableRes.bN, new PermissionImgNoNeedAdapter(DrawableRes.bN));

        // Oppo ids with their own dedicated view classes; these take no id argument, so the
        // mapping from id to class lives only in these lines.
        views.put(DrawableRes.aw, new OppoAutobootPermission());
        views.put(DrawableRes.ax, new OppoBackgroundProtectionPermission());
        views.put(DrawableRes.ay, new OppoColorsAutoBootPermission());
        views.put(DrawableRes.az, new OppoMaskAutobootPermission());
        views.put(DrawableRes.aA, new OppoMaskBackgroundPermission());
        views.put(DrawableRes.aG, new OppoToastStepThree());
        views.put(DrawableRes.aI, new OppoTrustPermissionStepTwo());
        views.put(DrawableRes.aK, new OppoV20MaskAutoBoot());
        views.put(DrawableRes.aL, new OppoV20MaskBackground());
        views.put(DrawableRes.bv, new Oppo1107Step2());
        views.put(DrawableRes.bC, new OppoColorsOpenNotification());


        // 继续添加vivo
        addVivoViews();

        // Runs after the Vivo entries, so any id that SecondaryViewMap also reports replaces the
        // Vivo object put just before.
        addSharedViews();

        // ZTE entries are added after the shared ones and can therefore replace a shared entry
        // that has the same id.
        addZteViews();

        // xiaomi
        views.put(DrawableRes.bV, new PermissionImgNoNeedAdapter(DrawableRes.bV));
        // Xiaomi ids follow the same image-only pattern as the Oppo block, with the stored id
        // passed to the adapter.
        views.put(DrawableRes.bX, new PermissionImgNoNeedAdapter(DrawableRes.bX));
        views.put(DrawableRes.bY, new PermissionImgNoNeedAdapter(DrawableRes.bY));
        views.put(DrawableRes.bZ, new PermissionImgNoNeedAdapter(DrawableRes.bZ));
        views.put(DrawableRes.ca, new PermissionImgNoNeedAdapter(DrawableRes.ca));
        views.put(DrawableRes.cb, new PermissionImgNoNeedAdapter(DrawableRes.cb));
        views.put(DrawableRes.cc, new PermissionImgNoNeedAdapter(DrawableRes.cc));
        views.put(DrawableRes.cd, new PermissionImgNoNeedAdapter(DrawableRes.cd));
        views.put(DrawableRes.cF, new PermissionImgNoNeedAdapter(DrawableRes.cF));
        views.put(DrawableRes.cG, new PermissionImgNoNeedAdapter(DrawableRes.cG));
        views.put(DrawableRes.cH, new PermissionImgNoNeedAdapter(DrawableRes.cH));
        views.put(DrawableRes.cI, new PermissionImgNoNeedAdapter(DrawableRes.cI));
        views.put(DrawableRes.cK, new PermissionImgNoNeedAdapter(DrawableRes.cK));
        views.put(DrawableRes.cM, new PermissionImgNoNeedAdapter(DrawableRes.cM));
        views.put(DrawableRes.cN, new PermissionImgNoNeedAdapter(DrawableRes.cN));
        views.put(DrawableRes.cO, new PermissionImgNoNeedAdapter(DrawableRes.cO));
        views.put(DrawableRes.cP, new PermissionImgNoNeedAdapter(DrawableRes.cP));
        views.put(DrawableRes.cR, new PermissionImgNoNeedAdapter(DrawableRes.cR));
        views.put(DrawableRes.cT, new PermissionImgNoNeedAdapter(DrawableRes.cT));
        views.put(DrawableRes.cU, new PermissionImgNoNeedAdapter(DrawableRes.cU));
        views.put(DrawableRes.cW, new PermissionImgNoNeedAdapter(DrawableRes.cW));
        views.put(DrawableRes.cY, new PermissionImgNoNeedAdapter(DrawableRes.cY));

        // samsung
        // 第二步先check应用程序对话框
        views.put(DrawableRes.bW, new SamsungAppDetailStepTwo());
        // Each Samsung id gets a dedicated class; entries put here can still be replaced by
        // addExtraViews, which runs last.
        views.put(DrawableRes.cJ, new SamsungToastTwo());
        views.put(DrawableRes.cL, new SamsungBootThree());
        views.put(DrawableRes.cQ, new SamsungPowerThree());
        views.put(DrawableRes.cS, new Samsung7BootThree());
        views.put(DrawableRes.cV, new SamsungBackgroundPermission());
        views.put(DrawableRes.cX, new SamsungNote4BootThree());

        // Must stay the final step so that PrimaryViewMap entries take precedence over every
        // mapping registered above.
        addExtraViews();
    }

    /**
     * Lazy double-checked singleton: the unsynchronized first check avoids taking the class lock
     * once the instance exists, and the second check inside the lock stops two threads that both
     * saw null from building the table twice.
     */
    public static PermissionViewManager getInstance() {
        if (instance == null) {
            synchronized (PermissionViewManager.class) {
                if (instance == null) {
                    // The whole table is built inside this constructor call, before the reference
                    // is published to the volatile field.
                    instance = new PermissionViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * The int argument is boxed to Integer for the lookup. An id that was never registered, or
     * whose stored value is null (for example, if a factory returned null for it), ends in a
     * RuntimeException rather than a null return, so callers can use the result without a null
     * check.
     */
    public final IPermissionWrapperView getView(int res) {
        IPermissionWrapperView view = views.get(res);
        if (view == null) {
            throw new RuntimeException("don't find the view");
        }
        return view;
    }

    /**
     * Huawei screens all share one view class and differ only in the drawable id and an optional
     * extra icon id, so they are collected in a temporary map first and turned into views in a
     * single loop.
     */
    private void addHuaweiViews() {
        // 值为0表示没有额外图标
        Map<Integer, Integer> iconMap = new HashMap<>();
        // These ids get 0 as the icon value and are built with no extra icon.
        iconMap.put(DrawableRes.w, 0);
        iconMap.put(DrawableRes.l, 0);
        iconMap.put(DrawableRes.m, 0);
        iconMap.put(DrawableRes.n, 0);
        iconMap.put(DrawableRes.p, 0);
        iconMap.put(DrawableRes.s, 0);
        iconMap.put(DrawableRes.t, 0);
        iconMap.put(DrawableRes.u, 0);
        iconMap.put(DrawableRes.x, 0);
        iconMap.put(DrawableRes.y, 0);
        iconMap.put(DrawableRes.A, 0);
        iconMap.put(DrawableRes.B, 0);
        iconMap.put(DrawableRes.E, 0);
        iconMap.put(DrawableRes.G, 0);
        iconMap.put(DrawableRes.J, 0);
        iconMap.put(DrawableRes.K, 0);
        iconMap.put(DrawableRes.L, 0);
        iconMap.put(DrawableRes.M, 0);

        // These ids pair the screen drawable with a specific IconRes icon that
        // HuaweiPermissionView receives as its second argument, for example DrawableRes.v with
        // IconRes.aK.
        iconMap.put(DrawableRes.v, IconRes.aK);
        iconMap.put(DrawableRes.C, IconRes.aN);
        iconMap.put(DrawableRes.z, IconRes.aL);
        iconMap.put(DrawableRes.o, IconRes.aM);
        iconMap.put(DrawableRes.q, IconRes.aF);
        iconMap.put(DrawableRes.r, IconRes.aG);
        iconMap.put(DrawableRes.D, IconRes.aH);
        iconMap.put(DrawableRes.H, IconRes.aI);
        iconMap.put(DrawableRes.I, IconRes.aJ);
        iconMap.put(DrawableRes.F, IconRes.aE);

        // HashMap iteration order is unspecified, but each key appears once in iconMap, so the
        // order in which they reach the table does not change the result.
        for (Integer keyId : iconMap.keySet()) {
            Integer drawableId = iconMap.get(keyId);
            // The key doubles as the first constructor argument, so each HuaweiPermissionView
            // knows which screen it stands for.
            views.put(keyId, new HuaweiPermissionView(keyId, drawableId));

        }
    }

    /**
     * Vivo ids with dedicated classes are registered first; the remaining Vivo ids are listed in
     * an array and built by VivoPermissionFactory, so adding an id there instead of here moves the
     * choice of view class into the factory.
     */
    private void addVivoViews() {
        views.put(DrawableRes.dg, new VivoPermissionIconOpenBlue());
        views.put(DrawableRes.aQ, new VivoPermission2AutoIconOpenBlue());
        views.put(DrawableRes.bt, new VivoPermissionNotiOpen());
        views.put(DrawableRes.cy, new VivoPermissionSoftwarePoint());
        views.put(DrawableRes.cz, new VivoPermissionSoftwarePointBlueV2());
        views.put(DrawableRes.cA, new VivoPermissionSoftwarePointNum());
        views.put(DrawableRes.ck, new VivoPermissionTrust());
        views.put(DrawableRes.dp, new VivoPermissionV1Trust());
        views.put(DrawableRes.dl, new VivoPermissionTrustThree());
        views.put(DrawableRes.de, new VivoPermissionV1Auto());
        views.put(DrawableRes.dx, new VivoPermissionV1WhiteList());
        views.put(DrawableRes.du, new VivoPermissionWhiteListFour());
        views.put(DrawableRes.di, new VivoPermissionToastTwo());
        views.put(DrawableRes.dm, new VivoPermissionTrustFour());
        views.put(DrawableRes.cg, new VivoPermissionV3Shortcut());
        views.put(DrawableRes.aW, new VivoPermissionbackprotectStep2());

        // 其余vivo界面由工厂创建
        int[] keys = {DrawableRes.df, DrawableRes.ci, DrawableRes.cl, DrawableRes.aP, DrawableRes.aR,
                DrawableRes.aS, DrawableRes.aT, DrawableRes.cn, DrawableRes.co, DrawableRes.cm,
                DrawableRes.cj, DrawableRes.bd, DrawableRes.bc, DrawableRes.be, DrawableRes.aX,
                DrawableRes.cq, DrawableRes.cp, DrawableRes.cr, DrawableRes.cs, DrawableRes.cu,
                DrawableRes.cw, DrawableRes.cv, DrawableRes.db, DrawableRes.dn, DrawableRes.do_,
                DrawableRes.dq, DrawableRes.da, DrawableRes.dj, DrawableRes.dk, DrawableRes.dd,
                DrawableRes.dc, DrawableRes.dv,
                DrawableRes.dw, DrawableRes.dr, DrawableRes.ds, DrawableRes.dt, DrawableRes.dh, DrawableRes.ch, DrawableRes.ct, DrawableRes.cx, DrawableRes.cf, DrawableRes.aU, DrawableRes.aV};
        // Each listed id is passed to createView on the factory singleton, and the returned object
        // is stored under that same id; an id listed twice is simply built and stored twice, and
        // the later object is the one kept.
        for (int key : keys) {
            views.put(key, VivoPermissionFactory.getInstance().createView(key));
        }
    }

    /**
     * Registers every id that SecondaryViewMap reports, building each wrapper through that map's
     * own createWrapperView, so the set of ids comes from that class rather than from this one.
     */
    private void addSharedViews() {
        for (int id : SecondaryViewMap.getInstance().getAllKeys()) {
            views.put(id, SecondaryViewMap.getInstance().createWrapperView(id));
        }
    }

    /**
     * Same split as the Vivo step: six ZTE ids get dedicated classes, and the ids in the array
     * below are built by ZTEPermissionFactory.
     */
    private void addZteViews() {
        views.put(DrawableRes.dC, new ZTEPermissionV6YTrustTwo());
        views.put(DrawableRes.dy, new ZTEPermissionV6Auto());
        views.put(DrawableRes.dz, new ZTEPermissionV7Auto());
        views.put(DrawableRes.dH, new ZTEPermissionWhiteList());
        views.put(DrawableRes.dA, new ZTEPermissionBackground());
        views.put(DrawableRes.f, new ZTEPermissionTutorialOne());
        // DrawableRes.g and DrawableRes.h are in this list alongside the dB to dG ids, so they are
        // also built by the ZTE factory.
        int[] keys = {DrawableRes.dB, DrawableRes.dD, DrawableRes.dE, DrawableRes.dF, DrawableRes.dG, DrawableRes.g, DrawableRes.h};
        for (int key : keys) {
            views.put(key, ZTEPermissionFactory.getInstance().createView(key));
        }
    }

    /**
     * Mirrors addSharedViews with PrimaryViewMap; because the constructor calls it last, any id it
     * reports ends up mapped to the object built here.
     */
    private void addExtraViews() {
        for (int id : PrimaryViewMap.getInstance().getAllKeys()) {
            views.put(id, PrimaryViewMap.getInstance().createWrapperView(id));
        }
    }

}
