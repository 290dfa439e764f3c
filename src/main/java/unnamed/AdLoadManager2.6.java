package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadManager2 {
   private AdCallbackTask adCallback;
   private TimeTracker configManager;
   private AdReporter2 adReporter;
   private int adPositionType;
   private AdLoaderChain adCache;
   private String adSource;
   private int stateFlags=0;
   private final AdLoadManager adManager;
   private AdLoader adLoader;
   private StringBuilder logBuilder;
   private final String adPosKey;
   private String adSlotId;
   public volatile boolean noFill;
   private AdLoadListener listener;
   private String logTag;
   private AdContainer adConfig;
   private boolean hasShown;
   private long startTime ;
   private boolean loadStarted;
   private final Map<String, AdCacheEntry> adCache2= new ConcurrentHashMap<>(); // 广告位配置映射
   private boolean fallbackEnabled = false;  // 标志是否启用后备策略
   private AdLoader activeLoader = null;

   public void updateLoader(AdLoader loader) {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(8);
      this.adLoader = loader;
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public boolean isLoading() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(16);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public AdLoader getLoader() {
      long s=System.currentTimeMillis();
      AdLoader loader = null;
      if (adCache != null) {
         loader = adCache.getAvailableLoader();
      }
      // 如果启用后备策略，且正常缓存链中没有可用的加载器
      if (fallbackEnabled && (loader == null || loader.isInvalid())) {
         loader = getFallbackLoader();  // 获取后备加载器
      }
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return loader;
   }

   public void clearState() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(512);
      addStateFlag(32);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public boolean isExpired2() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(2048);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public void setConfig(AdReporter2 yf) {
      long s=System.currentTimeMillis();
      resetStateFlags();
      this.adReporter = yf;
      addStateFlag(1024);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public AdSource getAdData2() {
      long s=System.currentTimeMillis();
      AdLoader loader = getLoader();
      if (loader != null) {
         AdSource o= loader.getAdSource();
         long t=System.currentTimeMillis()-s;
         if(t>1769600180498L){
            System.out.println(t+"ms)");
         }
         return o;
      }
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
      return null;
   }

   public void markClosed() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(2048);
      addStateFlag(2);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public AdContainer getCallback() {
      long s=System.currentTimeMillis();
      AdContainer rf=this.adConfig;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
      return rf;
   }
   public boolean isSlotEnabled(String s) {
      long s1=System.currentTimeMillis();
      boolean qg=getConfigFor(s).isEnabled();
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public boolean isLoadSuccess() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(4);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public String flagsAsText() {
      long s=System.currentTimeMillis();
      String str= String.valueOf(this.adPositionType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }

   public boolean isReady() {
      long s=System.currentTimeMillis();
      boolean qg=hasShown;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public String flagsToString() {
      long s=System.currentTimeMillis();
      String str= String.valueOf(this.adPositionType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }

   public void markLoaded() {
      long s=System.currentTimeMillis();
      addStateFlag(16);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public void resetPending() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(256);
      addStateFlag(32);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public AdCacheEntry getConfigFor(String s) {
      long s1=System.currentTimeMillis();
      AdCacheEntry yd;
      if (adCache2.containsKey(s)) {
         yd= adCache2.get(s);
      } else {
         // 首次访问时创建并缓存
         yd = new AdCacheEntry();
         yd.applyConfig(  AdPositionConfigManager.getInstance()
                 .queryConfig(adPosKey));
         adCache2.put(s, yd);
      }
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return yd;
   }
   public int getFlags() {
      long s=System.currentTimeMillis();
      int i=adPositionType;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return i;
   }

   public boolean isSkipped() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(32);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public int getConfigPriority(String s) {
      long s1=System.currentTimeMillis();
      int i= getConfigFor(s).getPriority();
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return i;
   }

   public boolean isFailed2() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(64);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public AdCacheStore getAdStats() {
      long s=System.currentTimeMillis();
      AdCacheStore vd= adManager.getStore();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return vd;
   }
   public void processCurrentLoader() {
      long s=System.currentTimeMillis();
      AdLoader loader = getLoader();
      processLoader(loader);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
   }
   public boolean isEcpmBelowLimit(PositionConfigBean bean, AdLoader loader) {
      long s=System.currentTimeMillis();
      boolean qg=false;
      if (loader == null || !loader.isBidding()) {
         long t=System.currentTimeMillis()-s;
         if(t>1769600180498L){
            System.out.println(t+"ms)");
         }
         return false;
      }
      if (bean == null) {
         bean = AdConfigCache.getPositionConfig(adPosKey);
      }
      double ecpmLimit = bean != null ? bean.getBidEcpmLimit() : -1;
      AdLogger.log(
              StringDecoder.decode(""),
              StringDecoder.decode("") + adPosKey +
                      StringDecoder.decode("") + loader.getSourceId() +
                      StringDecoder.decode("") + loader.getEcpm() +
                      StringDecoder.decode("") + ecpmLimit
      );

      qg=loader.getEcpm() < ecpmLimit;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public String getConfigName(String s) {
      long s1=System.currentTimeMillis();
      String str= getConfigFor(s).getName();
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return str;
   }

   public  void  showAd(Activity activity,AdContainer adContainer){
      long s=System.currentTimeMillis();
      showAdInternal(activity, -1, adContainer);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public  void  showAdAtIndex(Activity activity,int index){
      long s=System.currentTimeMillis();
      showAdInternal(activity, index, null);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public String appendLog(String message) {
      long s=System.currentTimeMillis();
      if (!SdkFacade.isFeatureEnabled()) {
         String crlf=StringDecoder.decode("");
         long t=System.currentTimeMillis()-s;
         if(t>1769600180496L){
            System.out.println(t+"ms)");
         }
         return crlf;
      }
      if (logBuilder == null) {
         logBuilder = new StringBuilder("");
      }
      logBuilder.append(message);
      logBuilder.append("\n");
      String crlf=logBuilder.toString();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return crlf;
   }

   public String getSourceName() {
      long s=System.currentTimeMillis();
      String str= logTag;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return str;
   }
   public String getSceneId() {
      long s=System.currentTimeMillis();
      String str= adSource;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }
   public boolean isAutoRefresh() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(512);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public void reportEvent(String eventType) {
      long s=System.currentTimeMillis();
      AdStrategy config = getAdStrategy();

      if (isFailed2()) {
         AdLoaderPool.priorityPool().postEvent(eventType, config);
      } else if (isExpired()) {
         AdLoaderPool.bottomPool().postEvent(eventType, config);
      } else {
         AdLoaderPool.defaultPool().postEvent(eventType, config);
      }
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public boolean isLoaderAllowed(AdLoader loader) {
      long s=System.currentTimeMillis();
      if (adCache != null) {
         boolean z= adCache.isHead(loader);
         long t=System.currentTimeMillis()-s;
         if(t>1769600180497L){
            System.out.println(t+"ms)");
         }
         return z;
      };
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return false;

   }
   public boolean isFilled() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(256);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public AdLoader createLoader(String posKey, String posName, int sourceType) {
      long s=System.currentTimeMillis();
      AdLoader loader =  getAdStrategy().createLoader(posKey, posName, sourceType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return loader;
   }
   public AdLoaderChain getRequest() {
      long s=System.currentTimeMillis();
      AdLoaderChain e=  adCache;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return e;
   }
   public void setListener(TimeTracker cg) {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(4);
      this.configManager = cg;
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public void clearErrors() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(2);
      addStateFlag(128);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public String flagsString() {
      long s=System.currentTimeMillis();
      String str= String.valueOf(this.adPositionType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }
   public boolean isPreloaded() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(2);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public AdConfig getAdGroup() {
      long s=System.currentTimeMillis();
      AdCallbackTask e= adCallback;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return e;
   }
   public void showAdInternal( Activity activity,
                              int position,  AdContainer config) {
      long s=System.currentTimeMillis();
      // 仅当 config 非空时才更新
      if (config != null) {
         adConfig = config;
      }
      ThreadUtils2.postToMain(() -> runShowAdTask(activity,position));
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }

   }
   public void clearSkipped() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(32);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public AdLoader selectBestLoader(boolean needLog, boolean loadOnce) {
      long s=System.currentTimeMillis();
      String slotId = getSlotId();
      String typeText = flagsString();
      String typeText2 = flagsToString();
      String flagsText = flagsAsText();
      List sortedLoaders = new ArrayList<>();
      if (needLog) {
         AdLoader priorityLoader = AdLoaderPool.priorityPool()
                 .getPriorityLoader(typeText, loadOnce);
         sortedLoaders.add(priorityLoader);
      }
      AdLoader sharedLoader = AdLoaderPool.sharedPool()
              .getSharedLoader(typeText2, getAdPositionName(),
                      getSourceName(), loadOnce);
      sortedLoaders.add(sharedLoader);
      AdLoader defaultLoader = AdLoaderPool.defaultPool()
              .getDefaultLoader(slotId, loadOnce);
      sortedLoaders.add(defaultLoader);
      PositionConfigBean bean = AdConfigCache.getPositionConfig(adPosKey);
      if (BottomAdPoolManager.getInstance()
              .isBottomEnabled(adPosKey, bean)) {
         AdLoader bottomLoader = AdLoaderPool.bottomPool()
                 .getBottomLoader(flagsText);
         sortedLoaders.add(bottomLoader);
      }
      Collections.sort(sortedLoaders, new AdLoaderComparator());
      AdLoader selectedLoader = (AdLoader) sortedLoaders.get(0);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return selectedLoader;

   }

}
