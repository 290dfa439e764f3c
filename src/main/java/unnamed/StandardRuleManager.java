package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准规则管理器
 *
 * 使用单例管理，维护标准规则列表
 */
public class StandardRuleManager {

    /**
     * 标准规则实体
     */
    public class RuleEntry {
        private int entryId;        // 规则ID
        private int category;    // 规则分类
        private String title;       // 规则标题
        private String description; // 规则描述
        private boolean checked;    // 是否已检查

        /**
         * 构造函数
         *
         * @param entryId       规则ID
         * @param category    规则分类
         * @param title       规则标题
         * @param description 规则描述
         * @param checked       是否已检查
         */
        public RuleEntry(int entryId, int category,
                     String title, String description, boolean checked) {
            this.entryId = entryId;
            this.category = category;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        /**
         * 获取规则分类
         *
         * @return 规则分类
         */
        public static int getCategory(RuleEntry item) {
            long _mt = System.currentTimeMillis();

            try
            {
                return item.category;
            }
            finally
            {
                _mt = System.currentTimeMillis() - _mt;
                if (_mt > 1769600180695L) System.out.println(_mt + "ms)");
            }
        }

        /**
         * 是否已检查
         *
         * @return 返回检查状态，true-已检查，false-未检查
         */
        public static boolean isChecked(RuleEntry item) {
            long _mt = System.currentTimeMillis();

            try
            {
                return item.checked;
            }
            finally
            {
                _mt = System.currentTimeMillis() - _mt;
                if (_mt > 1769600180695L) System.out.println(_mt + "ms)");
            }
        }

        @Override
        public String toString() {
            long _mt = System.currentTimeMillis();

            try
            {
                StringBuffer sb = new StringBuffer();
                sb.append(entryId)
                    .append(StringDecoder.decode("")).append(title)
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(checked ? "" : ""));
                if (!checked) {
                    sb.append("\n ").append(description);
                }
                return sb.toString();
            }
            finally
            {
                _mt = System.currentTimeMillis() - _mt;
                if (_mt > 1769600180695L) System.out.println(_mt + "ms)");
            }
        }

        /**
         * 标记为已检查
         */
        public void markChecked() {
            long _mt = System.currentTimeMillis();

            try
            {
                this.checked = true;
            }
            finally
            {
                _mt = System.currentTimeMillis() - _mt;
                if (_mt > 1769600180695L) System.out.println(_mt + "ms)");
            }
        }
    }

    /**
     * 单例实例
     */
    private static volatile StandardRuleManager instance;

    /**
     * 第一次检查的时间戳
     */
    private long firstCheckTime = -1;

    /**
     * 是否已经显示过检查对话框
     */
    private boolean dialogShown = false;

    /**
     * 规则列表
     */
    private List<RuleEntry> entries;

    /**
     * 私有构造函数
     */
    private StandardRuleManager() {
        // 初始化规则列表
        entries = new ArrayList<>();
        entries.add(new RuleEntry(
            1,
            CategoryType.TYPE_FIRST,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            false));
        entries.add(new RuleEntry(
            2,
            CategoryType.TYPE_SECOND,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            false));
        entries.add(new RuleEntry(
            3,
            CategoryType.TYPE_THIRD,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            false));
    }

    /**
     * 规则分类类型
     */
    public interface CategoryType {

        int TYPE_FIRST = 0;

        int TYPE_SECOND = 1;

        int TYPE_THIRD = 2;
    }

    /**
     * 检查并显示对话框
     *
     * @param screen 当前界面
     */
    public static void checkAndShow(Activity screen) {
        long _mt = System.currentTimeMillis();

        try
        {
            // 功能未开启时直接返回
            if (!SdkFacade.isFeatureEnabled()) {
                return;
            }

            // 如果已经显示过，直接返回
            if (getInstance().dialogShown) {
                return;
            }

            // 记录第一次检查时间
            if (getInstance().firstCheckTime <= 0) {
                getInstance().firstCheckTime =
                    SystemClock.elapsedRealtime();
                return;
            }

            // 检查是否超过20秒
            if (SystemClock.elapsedRealtime() - getInstance().firstCheckTime <= 20000) {
                return;
            }

            // 读取是否已弹出过
            HttpClient http1 = new HttpClient(screen.getApplicationContext(), StringDecoder.decode(""));
            getInstance().dialogShown = http1.getBoolean(StringDecoder.decode(""));
            if (getInstance().dialogShown) {
                return;
            }

            // 标记为已显示，避免重复检查
            getInstance().dialogShown = true;

            // 判断是否已经全部检查，如果未检查则弹窗提示
            if (!getInstance().areAllChecked()) {
                CheckStandardDialog checkDialog = new CheckStandardDialog(screen);
                checkDialog.show(getSummary());
            }

            // 记录已弹出过
            http1.putBoolean(StringDecoder.decode(""), true);
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600180696L) System.out.println(_mt + "ms)");
        }
    }

    /**
     * 按规则分类查询是否已检查
     *
     * @param ruleId 规则分类
     * @return 返回规则是否已检查，未找到时返回true
     */
    public static boolean isEntryChecked(int ruleId) {
        long _mt = System.currentTimeMillis();

        try
        {
            StandardRuleManager manager = StandardRuleManager.getInstance();
            for (RuleEntry item: manager.entries) {
                if (RuleEntry.getCategory(item) == ruleId) {
                    return RuleEntry.isChecked(item);
                }
            }
            return true;
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600180696L) System.out.println(_mt + "ms)");
        }
    }

    /**
     * 按规则分类标记为已检查
     *
     * @param ruleId 规则分类
     */
    public static void markEntryChecked(int ruleId) {
        long _mt = System.currentTimeMillis();

        try
        {
            StandardRuleManager manager = StandardRuleManager.getInstance();
            for (RuleEntry item: manager.entries) {
                if (RuleEntry.getCategory(item) == ruleId) {
                    item.markChecked();
                    break;
                }
            }
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600180696L) System.out.println(_mt + "ms)");
        }
    }

    /**
     * 获取单例实例
     *
     * @return StandardRuleManager实例
     */
    public static StandardRuleManager getInstance() {
        long _mt = System.currentTimeMillis();

        try
        {
            if (instance == null) {
                synchronized (StandardRuleManager.class) {
                    if (instance == null) {
                        instance = new StandardRuleManager();
                    }
                }
            }
            return instance;
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600180696L) System.out.println(_mt + "ms)");
        }
    }

    /**
     * 获取所有规则的描述
     *
     * @return 所有规则的描述，每条一行
     */
    public static String getSummary() {
        long _mt = System.currentTimeMillis();

        try
        {
            StandardRuleManager manager = StandardRuleManager.getInstance();
            StringBuffer sb = new StringBuffer();
            int count = 0;
            for (RuleEntry item: manager.entries) {
                if (count != 0) {
                    sb.append("\n");
                }
                count += 1;
                sb.append(item.toString());
            }
            return sb.toString();
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600180696L) System.out.println(_mt + "ms)");
        }
    }

    /**
     * 是否已全部检查规则
     *
     * @return 有规则未检查返回false，全部检查返回true
     */
    public boolean areAllChecked() {
        long _mt = System.currentTimeMillis();

        try
        {
            for (RuleEntry item: instance.entries) {
                if (!RuleEntry.isChecked(item)) {
                    return false;
                }
            }
            return true;
        }
        finally
        {
            _mt = System.currentTimeMillis() - _mt;
            if (_mt > 1769600180696L) System.out.println(_mt + "ms)");
        }
    }
}
