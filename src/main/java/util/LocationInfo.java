/*
 * Value object for one hop. Its defaults ("* * *" as title, "N/A" elsewhere and 0,0 as
 * coordinates) describe a hop that gave no answer until the fields are filled in.
 */
package util;

/**
 * One traced hop: the address that answered, its timings, its name and where it is.
 */
public final class LocationInfo {
    public String title = "* * *";
    public String subtitle = "";
    public String host = "N/A";
    public String place = "N/A";
    public String isp = "N/A";
    public String asn = "N/A";
    public double latitude;
    public double longitude;

    public LocationInfo() {
    }

    /** A copy of another hop's fields. */
    public LocationInfo(LocationInfo other) {
        title = other.title;
        subtitle = other.subtitle;
        host = other.host;
        place = other.place;
        isp = other.isp;
        asn = other.asn;
        latitude = other.latitude;
        longitude = other.longitude;
    }

    @Override
    public String toString() {
        // Prints five lines: the title with the host in brackets, then subtitle, place, isp and
        // asn.
        return title + " (" + host + ")\n" + subtitle + "\n" + place + "\n" + isp + "\n" + asn;
    }
}
