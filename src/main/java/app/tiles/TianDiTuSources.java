/*
 * Defines an osmdroid online tile source that builds Tian Di Tu tile URLs from eight numbered
 * hosts, plus a shared API key and default map center. The key is joined into each base URL when
 * the class loads, and the overridden URL builder then adds the tile coordinates to the chosen
 * base.
 */
package app.tiles;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.XYTileSource;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;

/**
 * The source covers zoom levels 0 to 20 with 256-pixel tiles and an empty file-name ending,
 * because the URL carries no extension.
 */
public class TianDiTuSources {
    /**
     * Appended to every base URL as the tk query parameter.
     */
    public static final String apiKey = "YOUR_TIANDITU_API_KEY";
    /**
     * Given as latitude, then longitude, which is the GeoPoint constructor order.
     */
    public static final GeoPoint defaultCenter = new GeoPoint(39.909, 116.39742);

    /**
     * Every base URL already ends in a query string, so getTileURLString adds its parameters with "&".
     */
    public static final OnlineTileSourceBase ciaTileSource = new XYTileSource(
            "Tian Di Tu CIA",
            0,
            20,
            256,
            "",
            new String[]{
                    "http://t0.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t1.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t2.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t3.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t4.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t5.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t6.tianditu.com/DataServer?T=cia_w&tk=" + apiKey,
                    "http://t7.tianditu.com/DataServer?T=cia_w&tk=" + apiKey


            }
    ) {
        // Tile column, row and zoom level are passed as X, Y and L query parameters
        @Override
        public String getTileURLString(long pMapTileIndex) {

            // For example, a tile index for zoom 3, x 5 and y 2 gives the base URL followed by
            // "&X=5&Y=2&L=3".
            return getBaseUrl() + "&X=" + MapTileIndex.getX(pMapTileIndex) + "&Y=" + MapTileIndex.getY(pMapTileIndex) + "&L=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };
}
