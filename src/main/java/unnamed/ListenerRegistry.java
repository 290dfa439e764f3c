package unnamed;

/** A class for listener registration. */
public class ListenerRegistry {
        private static StateListener listener;

        public static StateListener getListener() {
                return listener;
        }

        public static void setListener(StateListener listener) {
                ListenerRegistry.listener = listener;
        }


        public static void clearListener() {
                listener = null;
        }

        public static boolean hasListener() {
                return getListener()!=null;
        }

        public interface StateListener {
                void onEventA(DownloadTask3 downloadService);

                void onEventB(DownloadTask3 downloadService);

                void onEventC(DownloadTask3 downloadService);

                void onEventD(DownloadTask3 downloadService);

                void onEventE(int percentDownload, boolean moreDataNeeded, DownloadListener2 destFile);
        }
}
