/*
 * Applicants and documents are built by parsing small JSON strings with Gson, so only the fields
 * the two helpers write are set, and the rest keep whatever the model classes give them.
 */
package com.ixrevan.sns.presentation.screen.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.ixrevan.sns.core.R$style;
import com.ixrevan.sns.core.data.model.Applicant;
import com.ixrevan.sns.core.data.model.Document;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import java.util.List;
import org.junit.Test;

/** Which screen and which SDK state an applicant's review and documents lead to. */
public class VerificationStatusTest {

    /**
     * With answer null, no result object is written. Otherwise, document(true, "RED") parses
     * {"id":"d","idDocSetType":"IDENTITY","submitted":true,"result":{"review":{"answer":"RED"}}}.
     */
    private static Document document(boolean submitted, String answer) {
        String review = answer == null ? "" : ",\"result\":{\"review\":{\"answer\":\"" + answer + "\"}}";
        return new Gson().fromJson("{\"id\":\"d\",\"idDocSetType\":\"IDENTITY\",\"submitted\":" + submitted + review + "}", Document.class);
    }

    /**
     * reviewResult is written only when an answer is given. rejectType is pasted in as text, so a
     * null rejectType arrives as the string "null".
     */
    private static Applicant applicant(String status, String answer, String rejectType) {
        String result = answer == null ? "" : ",\"reviewResult\":{\"reviewAnswer\":\"" + answer + "\",\"reviewRejectType\":\"" + rejectType + "\"}";
        return new Gson().fromJson("{\"id\":\"a\",\"review\":{\"reviewStatus\":\"" + status + "\"" + result + "}}", Applicant.class);
    }

    @Test
    public void statusFollowsTheReviewThenTheDocuments() {
        Applicant init = applicant("init", null, null);
        List<Document> none = List.of(document(false, null), document(false, null));
        List<Document> some = List.of(document(true, null), document(false, null));
        List<Document> rejected = List.of(document(true, "RED"));

        // While the review status is init, the documents decide: none submitted gives Required,
        // and any submitted (even one answered RED) gives Submitting. An empty list gives Closed.
        // A completed review gives Reviewed.
        assertEquals(VerificationStatus.Required, VerificationStatus.Companion.of(init, none));
        assertEquals(VerificationStatus.Submitting, VerificationStatus.Companion.of(init, some));
        assertEquals(VerificationStatus.Submitting, VerificationStatus.Companion.of(init, rejected));
        assertEquals(VerificationStatus.Closed, VerificationStatus.Companion.of(init, List.of()));
        assertEquals(VerificationStatus.Reviewed, VerificationStatus.Companion.of(applicant("completed", "RED", "RETRY"), rejected));

        // Once the review is completed, the SDK state follows its answer: RED with RETRY is
        // TemporarilyDeclined, RED with FINAL is FinallyRejected and GREEN is Approved. An onHold
        // applicant maps to no state at all.
        assertEquals(SNSSDKState.Initial.INSTANCE, R$style.getSDKStatus(init, none));
        assertEquals(SNSSDKState.Incomplete.INSTANCE, R$style.getSDKStatus(init, some));
        assertEquals(SNSSDKState.TemporarilyDeclined.INSTANCE, R$style.getSDKStatus(applicant("completed", "RED", "RETRY"), rejected));
        assertEquals(SNSSDKState.FinallyRejected.INSTANCE, R$style.getSDKStatus(applicant("completed", "RED", "FINAL"), rejected));
        assertEquals(SNSSDKState.Approved.INSTANCE, R$style.getSDKStatus(applicant("completed", "GREEN", null), some));
        assertNull(R$style.getSDKStatus(applicant("onHold", null, null), some));
    }
}
