package unnamed;

/**
 * The JSON body of a GDT server-to-server bid request: the impression, the app, the device and the SDK that asks.
 */
public class BidRequest {

    public static class AppInfo {
        public String id;
        public String bundle;
        public String name;
    }

    public static class DeviceInfo {
        public String ua;
        /**
         * Primitive ints are 0 when left unset, while the String fields are null.
         */
        public int height;
        public int width;
        public int connectionType;
        public String ifaHash;
        /**
         * An oaid slot exists both here and in ext; each one is filled separately.
         */
        public String imei;
        public String oaid;
        public String os;
        public String devicetype;
        public String language;
        public String osv;
        public String make;
        public String model;
        public GeoInfo geo;
        public DeviceExtInfo ext;

        public static class GeoInfo {
            public String country;
        }

        public static class DeviceExtInfo {
            public String oaid;
            public String androidId;
        }
    }

    public static class Imp {
        public String id;
        public String bidfloorcur;
        public String tagid;
        public VideoInfo video;

        public static class VideoInfo {
            public int height;
            public int width;
        }
    }

    public static class SdkInfoWrapper {
        public String id;
        /**
         * A primitive, so it reads false rather than absent when unset.
         */
        public boolean wxInstalled;
        public String sdkVersion;
        public String sdkInfo;
    }
    public AppInfo app;
    public DeviceInfo device;
    public java.util.List<Imp> imps;
    public SdkInfoWrapper sdkInfo;
    public String sessionId;
}
