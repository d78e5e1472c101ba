/*
 * Checks the score and level calls of UnityPlayerActivity that read and write a Firebase database
 * and answer Unity with FireBase messages. Each test writes through the activity or directly
 * through FirebaseDatabase, then idles the main looper so read callbacks can run. It then compares
 * the Unity messages for one method in the order they arrived.
 */
package com.norretix.candy.holic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudScoreTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> received(String method) {
        // Keeps only messages for the named method, in arrival order; the '(' stops a longer
        // method name that starts the same way from matching.
        return Game.logs("Unity").stream().filter(m -> m.startsWith("FireBase." + method + "(")).toList();
    }

    @Test
    public void scoresOfEachLevelComeBackThenReturnOver() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // UpdateScore takes a user, a level and two more values. The download is expected to
        // answer one message per stored level as lv<level>,<value>,<value>, in level order, and
        // then ReturnOver as an end marker.
        activity.UpdateScore("scorer", "5", "3", "1200");
        activity.UpdateScore("scorer", "6", "2", "900");
        activity.DownLoadGoogleScore("scorer");
        idle();
        assertEquals(List.of("FireBase.ReturnDownLoadGoogleScore(lv5,3,1200)", "FireBase.ReturnDownLoadGoogleScore(lv6,2,900)",
                "FireBase.ReturnDownLoadGoogleScore(ReturnOver)"), received("ReturnDownLoadGoogleScore"));
    }

    @Test
    public void nowLevelAndLevelTypeAnswerTheStoredValueOrTheirDefault() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        activity.UpdateScore("climber", "7", "1", "10");
        activity.UpdateScore("climber", "8", "1", "10");
        // For a user with levels 7 and 8 the answer is expected to be 8; for a user with no data,
        // 0.
        activity.ReadFBNowLevel("climber");
        idle();
        activity.ReadFBNowLevel("nobody");
        idle();
        assertEquals(List.of("FireBase.ReturnReadFBNowLevel(8)", "FireBase.ReturnReadFBNowLevel(0)"), received("ReturnReadFBNowLevel"));
        // With no LevelType node the answer is expected to be 3; after "2" is written to
        // AllLevelType/LevelType, the next read answers 2.
        activity.GetLevelType();
        idle();
        FirebaseDatabase.getInstance().getReference("AllLevelType/LevelType").setValue("2");
        activity.GetLevelType();
        idle();
        assertEquals(List.of("FireBase.ReturnDownLoadLevelType(3)", "FireBase.ReturnDownLoadLevelType(2)"), received("ReturnDownLoadLevelType"));
    }

    @Test
    public void removeUserOptionRemovesOnlyItsNode() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Keys are the pseudo ID joined directly with a suffix, so options a and b give the
        // sibling keys <id>a and <id>b.
        String upid = UnityPlayerActivity.getUniquePsuedoID();
        FirebaseDatabase.getInstance().getReference("CandyHolic_TenTime/day/level/" + upid + "a").setValue("x");
        FirebaseDatabase.getInstance().getReference("CandyHolic_TenTime/day/level/" + upid + "b").setValue("y");
        activity.RemoveUserOption("day", "level", "a");
        // A one-element array lets the anonymous listener hand the value out; if the read is
        // cancelled it stays null and the check fails.
        final Object[] left = new Object[1];
        FirebaseDatabase.getInstance().getReference("CandyHolic_TenTime/day/level").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                left[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        // getValue of a node with children compares equal to a Map, so only the b child may
        // remain.
        assertEquals(java.util.Map.of(upid + "b", "y"), left[0]);
    }
}
