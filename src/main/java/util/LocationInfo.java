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

    @Override
    public String toString() {
        return title + " (" + host + ")\n" + subtitle + "\n" + place + "\n" + isp + "\n" + asn;
    }
}
