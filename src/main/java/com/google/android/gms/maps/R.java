package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130903090;
        public static final int backgroundColor = 2130903112;
        public static final int cameraBearing = 2130903192;
        public static final int cameraMaxZoomPreference = 2130903193;
        public static final int cameraMinZoomPreference = 2130903194;
        public static final int cameraTargetLat = 2130903195;
        public static final int cameraTargetLng = 2130903196;
        public static final int cameraTilt = 2130903197;
        public static final int cameraZoom = 2130903198;
        public static final int latLngBoundsNorthEastLatitude = 2130903658;
        public static final int latLngBoundsNorthEastLongitude = 2130903659;
        public static final int latLngBoundsSouthWestLatitude = 2130903660;
        public static final int latLngBoundsSouthWestLongitude = 2130903661;
        public static final int liteMode = 2130903750;
        public static final int mapColorScheme = 2130903755;
        public static final int mapId = 2130903756;
        public static final int mapType = 2130903757;
        public static final int uiCompass = 2130904237;
        public static final int uiMapToolbar = 2130904238;
        public static final int uiRotateGestures = 2130904239;
        public static final int uiScrollGestures = 2130904240;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130904241;
        public static final int uiTiltGestures = 2130904242;
        public static final int uiZoomControls = 2130904243;
        public static final int uiZoomGestures = 2130904244;
        public static final int useViewLifecycle = 2130904248;
        public static final int zOrderOnTop = 2130904274;

        private attr() {
        }
    }

    public static final class id {
        public static final int dark = 2131296445;
        public static final int follow_system = 2131296526;
        public static final int hybrid = 2131296543;
        public static final int light = 2131296599;
        public static final int none = 2131296689;
        public static final int normal = 2131296690;
        public static final int satellite = 2131296767;
        public static final int terrain = 2131296846;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{
                2130903090,
                2130903112,
                2130903192,
                2130903193,
                2130903194,
                2130903195,
                2130903196,
                2130903197,
                2130903198,
                2130903658,
                2130903659,
                2130903660,
                2130903661,
                2130903750,
                2130903755,
                2130903756,
                2130903757,
                2130904237,
                2130904238,
                2130904239,
                2130904240,
                2130904241,
                2130904242,
                2130904243,
                2130904244,
                2130904248,
                2130904274
        };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapColorScheme = 14;
        public static final int MapAttrs_mapId = 15;
        public static final int MapAttrs_mapType = 16;
        public static final int MapAttrs_uiCompass = 17;
        public static final int MapAttrs_uiMapToolbar = 18;
        public static final int MapAttrs_uiRotateGestures = 19;
        public static final int MapAttrs_uiScrollGestures = 20;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
        public static final int MapAttrs_uiTiltGestures = 22;
        public static final int MapAttrs_uiZoomControls = 23;
        public static final int MapAttrs_uiZoomGestures = 24;
        public static final int MapAttrs_useViewLifecycle = 25;
        public static final int MapAttrs_zOrderOnTop = 26;

        private styleable() {
        }
    }
}
