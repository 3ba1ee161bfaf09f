// The AMap stand-ins' place table (not an SDK class; AMap's cloud can't be had here): places.tsv beside this file holds
// named places and the centre of each city and district (the rows without an address), in the service areas and adcodes
// of stubs/server/data/areas.tsv. The location, reverse geocode, place search and district search answer from it.
package com.amap.api.services.core;

import android.location.Location;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Place {
    public final String name, address, province, city, district, adcode;
    public final LatLonPoint point;

    private static List<Place> table;

    private Place(String[] row) {
        name = row[0];
        address = row[1];
        province = row[2];
        city = row[3];
        district = row[4];
        adcode = row[5];
        point = new LatLonPoint(Double.parseDouble(row[6]), Double.parseDouble(row[7]));
    }

    /** Every row of the table, in its order. */
    public static synchronized List<Place> all() {
        if (table == null) {
            List<Place> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Place.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                in.readLine(); // what the file is
                in.readLine(); // column names
                for (String line; (line = in.readLine()) != null; ) {
                    rows.add(new Place(line.split("\t", -1)));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            table = rows;
        }
        return table;
    }

    /** A named place, not an area's centre. */
    public boolean isPlace() {
        return !address.isEmpty();
    }

    /** Metres from here to a point. */
    public float distanceTo(LatLonPoint to) {
        float[] metres = new float[1];
        Location.distanceBetween(point.getLatitude(), point.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        return metres[0];
    }

    /** The named place nearest to a point. */
    public static Place nearest(LatLonPoint to) {
        return all().stream().filter(Place::isPlace).min(Comparator.comparingDouble(p -> p.distanceTo(to))).orElse(null);
    }
}
