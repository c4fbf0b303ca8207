/*
 * Reads and writes watermark item fields on Java object streams, as LatlonWmItem's private
 * writeObject and readObject hooks do. Each item type has a writeValue and readValue overload pair
 * that must handle the same fields in the same order, because the stream holds no field names and
 * one mismatch shifts every later read. The code argument decides how much is stored: CODE_0
 * covers only the fields written unconditionally, CODE_1 and CODE_2 add the location-style values,
 * and only CODE_2 adds the stored millisecond value for the date items. A stream must be read with
 * the same code it was written with.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.AzimuthWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class WorkWmItemRw {
    /**
     * Stream layout levels; the optional fields they switch on are neither tagged nor counted, so
     * reading with a different code than was written misaligns every field after the first
     * optional one.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;

    /**
     * Maps a null read result to an empty string and any other object to its toString, so a null
     * title written out reads back as "" rather than null.
     */
    private static String getObj(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * Reads the shared item fields in exactly the order writeBaseValue writes them: an int id,
     * three objects (key, default value, title), then two booleans.
     */
    private static void readBaseValue(ObjectInputStream in, BaseWmItem baseWmItem) throws
            IOException, ClassNotFoundException {
        baseWmItem.setId(in.readInt());
        baseWmItem.setItemKey(getObj(in.readObject()));
        baseWmItem.setItemDefaultValue(getObj(in.readObject()));
        baseWmItem.setBaseTitle(getObj(in.readObject()));
        baseWmItem.setFinal(in.readBoolean());
        baseWmItem.setSelect(in.readBoolean());
    }

    /**
     * Of the overloads in this class, only the WeatherWmItem pair calls readBaseValue and
     * writeBaseValue, so the other item types get no shared fields from this class.
     */
    private static void writeBaseValue(ObjectOutputStream out, BaseWmItem baseWmItem) throws IOException {
        out.writeInt(baseWmItem.getId());
        out.writeObject(baseWmItem.getItemKey());
        out.writeObject(baseWmItem.getItemDefaultValue());
        out.writeObject(baseWmItem.getBaseTitle());
        out.writeBoolean(baseWmItem.isFinal());
        out.writeBoolean(baseWmItem.isSelect());
    }

    public static void readValue(ObjectInputStream in, WeatherWmItem weatherWmItem, int code) throws
            IOException, ClassNotFoundException {
        readBaseValue(in, weatherWmItem);
        // The weather text is present only at codes 1 and 2; at CODE_0 this item's data ends after
        // the shared fields.
        if (code == CODE_1 || code == CODE_2) {
            weatherWmItem.setWeather(getObj(in.readObject()));
        }
    }

    public static void writeValue(ObjectOutputStream out, WeatherWmItem weatherWmItem, final int code) throws IOException {
        writeBaseValue(out, weatherWmItem);
        if (code == CODE_1 || code == CODE_2) {
            // The preview value is what readValue stores back through setWeather, so the displayed
            // text is what round-trips.
            out.writeObject(weatherWmItem.getPreviewValue());
        }
    }

    /**
     * Unlike the weather pair, no shared fields are read here; the place text is the only field,
     * and only at codes 1 and 2.
     */
    public static void readValue(ObjectInputStream in, PlaceWmItem placeWmItem, int code) throws
            IOException, ClassNotFoundException {
        if (code == CODE_1 || code == CODE_2) {
            placeWmItem.setPlace(getObj(in.readObject()));
        }
    }

    public static void writeValue(ObjectOutputStream out, PlaceWmItem placeWmItem, final int code) throws IOException {
        if (code == CODE_1 || code == CODE_2) {
            out.writeObject(placeWmItem.getPreviewValue());
        }
    }

    public static void readValue(ObjectInputStream in, AzimuthWmItem azimuthWmItem, int code) throws
            IOException, ClassNotFoundException {
        if (code == CODE_1 || code == CODE_2) {
            azimuthWmItem.setAzimuth(getObj(in.readObject()));
        }
    }

    public static void writeValue(ObjectOutputStream out, AzimuthWmItem azimuthWmItem, final int code) throws IOException {
        if (code == CODE_1 || code == CODE_2) {
            out.writeObject(azimuthWmItem.getAzimuth());
        }
    }

    public static void readValue(ObjectInputStream in, AltitudeWmItem altitudeWmItem, int code) throws
            IOException, ClassNotFoundException {
        if (code == CODE_1 || code == CODE_2) {
            altitudeWmItem.setAltitude(getObj(in.readObject()));
        }
    }

    public static void writeValue(ObjectOutputStream out, AltitudeWmItem altitudeWmItem, final int code) throws IOException {
        if (code == CODE_1 || code == CODE_2) {
            out.writeObject(altitudeWmItem.getAltitude());
        }
    }

    /**
     * The format comes first at every code; at codes 1 and 2 it is followed by the two titles as
     * objects and the two coordinates as doubles, longitude before latitude on both sides.
     */
    public static void readValue(ObjectInputStream in, LatlonWmItem latlonWmItem, int code) throws
            IOException, ClassNotFoundException {
        // The cast throws ClassCastException if the next stream object is not a FormatBean, while
        // a written null reads back as null.
        latlonWmItem.setFormat((FormatBean) in.readObject());
        if (code == CODE_1 || code == CODE_2) {
            latlonWmItem.setLonTitle(getObj(in.readObject()));
            latlonWmItem.setLatTitle(getObj(in.readObject()));
            latlonWmItem.setLonValue(in.readDouble());
            latlonWmItem.setLatValue(in.readDouble());
        }
    }

    public static void writeValue(ObjectOutputStream out, LatlonWmItem latlonWmItem, final int code) throws IOException {
        out.writeObject(latlonWmItem.getFormat());
        if (code == CODE_1 || code == CODE_2) {
            out.writeObject(latlonWmItem.getLonTitle());
            out.writeObject(latlonWmItem.getLatTitle());
            out.writeDouble(latlonWmItem.getLonValue());
            out.writeDouble(latlonWmItem.getLatValue());
        }
    }

    /**
     * The use-format array and the format always come first; the long mill value is appended only
     * at CODE_2, so at codes 0 and 1 setMill is not called.
     */
    public static void readValue(ObjectInputStream in, TimeDateWmItem timeDateWmItem, int code) throws
            IOException, ClassNotFoundException {
        timeDateWmItem.setUseFormats((String[]) in.readObject());
        timeDateWmItem.setFormat((FormatBean) in.readObject());
        if (code == CODE_2) {
            timeDateWmItem.setMill(in.readLong());
        }
    }

    public static void writeValue(ObjectOutputStream out, TimeDateWmItem timeDateWmItem, final int code) throws IOException {
        out.writeObject(timeDateWmItem.getUseFormats());
        // Written from getFormatBean but restored through setFormat, so those two accessors must
        // refer to the same format for the item to round-trip.
        out.writeObject(timeDateWmItem.getFormatBean());
        if (code == CODE_2) {
            out.writeLong(timeDateWmItem.getMill());
        }
    }

    public static void readValue(ObjectInputStream in, DateWmItem dateWmItem, int code) throws
            IOException, ClassNotFoundException {
        dateWmItem.setFormat((FormatBean) in.readObject());
        if (code == CODE_2) {
            dateWmItem.setMill(in.readLong());
        }
    }

    public static void writeValue(ObjectOutputStream out, DateWmItem dateWmItem, final int code) throws IOException {
        out.writeObject(dateWmItem.getFormat());
        if (code == CODE_2) {
            out.writeLong(dateWmItem.getMill());
        }
    }

    /**
     * Reads the format, the selection type and the value at every code; the value stored through
     * setValue is whatever getPreviewValue returned at write time.
     */
    public static void readValue(ObjectInputStream in, BabyZodiacSignsWmItem zodiacSignsWmItem, int code) throws
            IOException, ClassNotFoundException {
        zodiacSignsWmItem.setFormat((FormatBean) in.readObject());
        zodiacSignsWmItem.setSelType(getObj(in.readObject()));
        zodiacSignsWmItem.setValue(getObj(in.readObject()));
    }

    public static void writeValue(ObjectOutputStream out, BabyZodiacSignsWmItem zodiacSignsWmItem, final int code) throws IOException {
        out.writeObject(zodiacSignsWmItem.getFormat());
        out.writeObject(zodiacSignsWmItem.getSelType());
        out.writeObject(zodiacSignsWmItem.getPreviewValue());
    }

    /**
     * Only the format is stored for this item, whatever the code; the IconWmItem pair below has
     * the same layout.
     */
    public static void readValue(ObjectInputStream in, VerifyWmItem verifyWmItem, int code) throws
            IOException, ClassNotFoundException {
        verifyWmItem.setFormat((FormatBean) in.readObject());
    }

    public static void writeValue(ObjectOutputStream out, VerifyWmItem verifyWmItem, final int code) throws IOException {
        out.writeObject(verifyWmItem.getFormat());
    }

    public static void readValue(ObjectInputStream in, IconWmItem iconWmItem, int code) throws
            IOException, ClassNotFoundException {
        iconWmItem.setFormat((FormatBean) in.readObject());
    }

    public static void writeValue(ObjectOutputStream out, IconWmItem iconWmItem, final int code) throws IOException {
        out.writeObject(iconWmItem.getFormat());
    }

    /**
     * The max length int comes before the value; the Title, Info and Logo pairs use the same
     * int-then-object layout, each writing the preview value and reading it into the item's value
     * or title field.
     */
    public static void readValue(ObjectInputStream in, StrWmItem strWmItem, int code) throws
            IOException, ClassNotFoundException {
        strWmItem.setMaxLen(in.readInt());
        strWmItem.setValue(getObj(in.readObject()));
    }

    public static void writeValue(ObjectOutputStream out, StrWmItem strWmItem, final int code) throws IOException {
        out.writeInt(strWmItem.getMaxLen());
        out.writeObject(strWmItem.getPreviewValue());
    }

    public static void readValue(ObjectInputStream in, TitleWmItem titleWmItem, int code) throws
            IOException, ClassNotFoundException {
        titleWmItem.setMaxLen(in.readInt());
        titleWmItem.setTitleValue(getObj(in.readObject()));
    }

    public static void writeValue(ObjectOutputStream out, TitleWmItem titleWmItem, final int code) throws IOException {
        out.writeInt(titleWmItem.getMaxLen());
        out.writeObject(titleWmItem.getPreviewValue());
    }

    public static void readValue(ObjectInputStream in, InfoWmItem infoWmItem, int code) throws
            IOException, ClassNotFoundException {
        infoWmItem.setMaxLen(in.readInt());
        infoWmItem.setValue(getObj(in.readObject()));
    }

    public static void writeValue(ObjectOutputStream out, InfoWmItem infoWmItem, final int code) throws IOException {
        out.writeInt(infoWmItem.getMaxLen());
        out.writeObject(infoWmItem.getPreviewValue());
    }

    public static void readValue(ObjectInputStream in, LogoWmItem logoWmItem, int code) throws
            IOException, ClassNotFoundException {
        logoWmItem.setMaxLen(in.readInt());
        logoWmItem.setTitleValue(getObj(in.readObject()));
    }

    public static void writeValue(ObjectOutputStream out, LogoWmItem logoWmItem, final int code) throws IOException {
        out.writeInt(logoWmItem.getMaxLen());
        out.writeObject(logoWmItem.getPreviewValue());
    }
}
