/*
 * A unit test of ciaTileSource: it builds the address for one tile and checks its host and query
 * against a pattern.
 */
package app.tiles;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.osmdroid.util.MapTileIndex;

public class TianDiTuSourcesTest {
    @Test
    public void tileAddressIsAMirrorWithColumnRowAndZoom() {
        // getTileIndex takes zoom, x, y in that order, so this tile is zoom 3, column 5, row 2.
        String url = TianDiTuSources.ciaTileSource.getTileURLString(MapTileIndex.getTileIndex(3, 5, 2));
        // The server digit may be anything from 0 to 7, since which one is picked is not fixed.
        // The rest must match exactly, with X and Y as the column and row and L as the zoom.
        assertTrue(url, url.matches(
                "http://t[0-7]\\.tianditu\\.com/DataServer\\?T=cia_w&tk=YOUR_TIANDITU_API_KEY&X=5&Y=2&L=3"));
    }
}
