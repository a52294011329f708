package com.zenmebex.swiftfinder.service.backgroundjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.os.Looper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import gmshost.LocationHost;

/**
 * The android-job jobs, scheduled as the app schedules them and run the way the job library's
 * worker runs a due request.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private static String SERVER;

    @BeforeClass
    public static void startServer() {
        SERVER = TestServer.start(); // before the app is created
    }

    /** The only request the app scheduled under tag. */
    private static JobRequest scheduled(String tag) {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(tag);
        assertEquals(1, requests.size());
        return requests.iterator().next();
    }

    /** Runs a due request as the job library's platform worker does. */
    private static Job.Result run(JobRequest request) {
        return new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"), request.getJobId())
                .executeJobRequest(request, null);
    }

    /** This account's location history, as the server keeps it. */
    private static JsonArray locationHistory(String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"Action\":\"account/get_location\",\"AuthToken\":\"" + token
                    + "\",\"ReqParam\":{\"from\":0,\"to\":0}}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonArray("account_location_list");
        }
    }

    @Test
    public void crowdFindingJobUploadsThePhonesLocation() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestApp.signIn("services-jobs-crowd");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        LocationHost.reset();
        Location here = new Location("fused");
        here.setLatitude(59.3293);
        here.setLongitude(18.0686);
        here.setAccuracy(20f);
        here.setTime(System.currentTimeMillis());
        LocationHost.setLastLocation(here);

        CrowdFindingJob.schedule();
        JobRequest request = scheduled(CrowdFindingJob.JOB_TAG);
        assertTrue(request.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(15), request.getIntervalMs());
        assertEquals(JobRequest.NetworkType.CONNECTED, request.requiredNetworkType());

        // no tag has been seen nearby, so nothing is batched; the phone's own location still goes up
        assertEquals(Job.Result.SUCCESS, run(request));
        long end = System.currentTimeMillis() + 15000;
        while (locationHistory(token).size() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no location reached the server");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        JsonObject fix = locationHistory(token).get(0).getAsJsonObject();
        assertEquals(59.3293, fix.get("la").getAsDouble(), 1e-6);
        assertEquals(18.0686, fix.get("lo").getAsDouble(), 1e-6);
    }

    @Test
    public void heartbeatJobSendsOncePerIntervalAndUnknownTagsAreNotRun() {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        TestApp.signIn("services-jobs-heartbeat");
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);

        HeartbeatJob.schedule();
        JobRequest request = scheduled(HeartbeatJob.JOB_TAG);
        assertEquals(TimeUnit.MINUTES.toMillis(AppConfigManager.getInstance().getHeartbeatIntervalInMins()),
                request.getIntervalMs());

        assertEquals(Job.Result.SUCCESS, run(request));
        long sent = prefs.getLong("last_heart_beat_time", 0L);
        assertTrue(sent > 0);
        // a second run inside the interval sends nothing
        assertEquals(Job.Result.SUCCESS, run(request));
        assertEquals(sent, prefs.getLong("last_heart_beat_time", 0L));

        // a request under a tag BackgroundJobCreator does not know gets no job
        JobRequest unknown = new JobRequest.Builder("services_unknown_job").setExecutionWindow(1000L, 2000L).build();
        unknown.schedule();
        assertEquals(Job.Result.FAILURE, run(unknown));
    }
}
