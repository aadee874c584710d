package com.selvanex.teldedex.module.iap.business.template;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.template.cache.TemplateLockCache;

import org.json.JSONObject;

/**
 * Template ids (ttids, kept as hex text by the server) and the lock each template or template
 * group carries: 1109 VIP, 1110 unlocked by watching an ad, 16003 sold on its own. The lock map
 * is loaded from TemplateLockCache.
 */
public final class TemplateIds {
    public static final int LOCK_VIP = 1109;
    public static final int LOCK_AD = 1110;
    public static final int LOCK_PAID = 16003;

    private static volatile LongSparseArray<LockInfo> locks = new LongSparseArray<>();

    private TemplateIds() {
    }

    /** One row of the lock table. */
    public static final class LockInfo {
        public final long templateId;
        public final int lockCode;
        public final long groupCode;
        public final String model;

        public LockInfo(long templateId, int lockCode, long groupCode, String model) {
            this.templateId = templateId;
            this.lockCode = lockCode;
            this.groupCode = groupCode;
            this.model = model;
        }
    }

    public static void updateLocks(LongSparseArray<LockInfo> newLocks) {
        locks = newLocks != null ? newLocks : new LongSparseArray<LockInfo>();
    }

    /** Reloads the lock map from the lock table. */
    public static void sync() {
        TemplateLockCache.getInstance().readTemplateLocks();
    }

    /** A hex ttid ("0x4D00000000080001" or without prefix) as a number; -1 when it is none. */
    public static long ttidHexStrToLong(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return -1;
        }
        String text = hex.trim();
        if (text.startsWith("0x") || text.startsWith("0X")) {
            text = text.substring(2);
        }
        try {
            return Long.parseUnsignedLong(text, 16);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Template and group codes are hex ttids. */
    public static long parseCode(String code) {
        return ttidHexStrToLong(code);
    }

    /** A decimal template id; -1 when it is none. */
    public static long parseTtid(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The lock code of an event: a number, or a JSON object with "code"; -1 when none. */
    public static int parseLockCode(String event) {
        if (TextUtils.isEmpty(event)) {
            return -1;
        }
        String text = event.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).optInt("code", -1);
            }
            return Integer.parseInt(text);
        } catch (Exception e) {
            return -1;
        }
    }

    public static long resolveTtid(Long templateId) {
        return templateId == null ? -1 : templateId;
    }

    /** The template's own lock code, else its group's; -1 when neither is locked. */
    private static int lockCodeOf(long templateId) {
        LockInfo lock = locks.get(templateId);
        if (lock == null) {
            return -1;
        }
        if (lock.lockCode > 0) {
            return lock.lockCode;
        }
        return lock.groupCode > 0 ? getGroupLockCode(lock.groupCode) : -1;
    }

    public static int getGroupLockCode(long groupCode) {
        LockInfo group = locks.get(groupCode);
        return group == null ? -1 : group.lockCode;
    }

    public static boolean isVipTemplate(long templateId) {
        return lockCodeOf(templateId) == LOCK_VIP;
    }

    public static boolean isAdTemplate(long templateId) {
        return lockCodeOf(templateId) == LOCK_AD;
    }

    public static boolean isPaidTemplate(String hexTtid) {
        long id = ttidHexStrToLong(hexTtid);
        return id != -1 && lockCodeOf(id) == LOCK_PAID;
    }

    /** "vip", "ad", "paid" or "" after the template's lock. */
    public static String getTemplateTag(long templateId) {
        switch (lockCodeOf(templateId)) {
            case LOCK_VIP:
                return "vip";
            case LOCK_AD:
                return "ad";
            case LOCK_PAID:
                return "paid";
            default:
                return "";
        }
    }

    /** The model (template type) stored with a template's lock; null when it has none. */
    public static String getTemplateModel(long templateId) {
        LockInfo lock = locks.get(templateId);
        return lock == null ? null : lock.model;
    }

    /** VIP templates are open only to a user whose purchases grant all templates. */
    public static boolean isAllUnlocked() {
        return IapStateAccess.getVipState().isGoodsValid(IapProductType.ALL_TEMPLATE.getId());
    }
}
