/*
 * Checks the data layer on a fresh Robolectric app. It covers deploying the database once, failing
 * cleanly when the temporary path is blocked, the library's id limit and missing-section lookup,
 * and TextCodec round trips in four modes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
  @Test
  public void firstCheckDeploysDatabaseOnce() {
    File db = RuntimeEnvironment.getApplication().getDatabasePath(AppData.DATABASE_NAME);
    assertFalse(db.exists());
    assertTrue(AppData.isReady());
    assertEquals("赵钱孙李", AppData.getLibrary().getRootEntry().getChild(0).getTitle());
    assertEquals(24, AppData.getLibrary().getRootEntry().getChildCount());
    assertTrue(AppData.getLibrary().findSection(1).getContent().startsWith("出自嬴姓"));

    // The timestamp is set to 1000 so a second deploy after release() would change it. An
    // unchanged time and a single file in the folder show the existing database was reused.
    assertTrue(db.setLastModified(1000));
    AppData.release();
    assertTrue(AppData.isReady());
    assertEquals(1000, db.lastModified());
    assertEquals(1, db.getParentFile().list().length);
  }

  @Test
  public void failedDeployLeavesNoDatabase() {
    File db = RuntimeEnvironment.getApplication().getDatabasePath(AppData.DATABASE_NAME);
    // A directory at the ".tmp" path blocks deployment, so isReady must fail and leave no
    // database; once it is removed, deployment succeeds.
    File blocked = new File(db.getPath() + ".tmp", "x");
    assertTrue(blocked.mkdirs());
    assertFalse(AppData.isReady());
    assertFalse(db.exists());
    assertTrue(blocked.delete());
    assertTrue(AppData.isReady());
  }

  @Test
  public void idsStopAtLimitAndMissingSectionIsNull() {
    assertTrue(AppData.isReady());
    Library library = AppData.getLibrary();
    library.setLimit(3);
    assertArrayEquals(new long[] {1, 2, 3}, library.getIds());
    library.setLimit(100);
    assertEquals(24, library.getIds().length);
    assertNull(library.findSection(999));
  }

  @Test
  public void textCodecRoundTripsInEachMode() throws Exception {
    for (int mode = 0; mode < 4; mode++) {
      byte[] data = TextCodec.encode("赵钱孙李 zqsl", mode);
      // Only mode 0 leaves the bytes as plain UTF-8, yet all four modes decode back to the input.
      assertEquals(mode == 0, new String(data, "UTF-8").equals("赵钱孙李 zqsl"));
      assertEquals("赵钱孙李 zqsl", TextCodec.decode(data, mode));
    }
  }
}
