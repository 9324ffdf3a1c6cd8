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

    private static Document document(boolean submitted, String answer) {
        String review = answer == null ? "" : ",\"review\":{\"answer\":\"" + answer + "\"}";
        return new Gson().fromJson("{\"id\":\"d\",\"idDocSetType\":\"IDENTITY\",\"submitted\":" + submitted + review + "}", Document.class);
    }

    @Test
    public void statusFollowsTheReviewThenTheDocuments() {
        Applicant init = new Applicant("a", "init", null, null, null);
        List<Document> none = List.of(document(false, null), document(false, null));
        List<Document> some = List.of(document(true, null), document(false, null));
        List<Document> rejected = List.of(document(true, "RED"));

        assertEquals(VerificationStatus.Required, VerificationStatus.Companion.of(init, none));
        assertEquals(VerificationStatus.Submitting, VerificationStatus.Companion.of(init, some));
        assertEquals(VerificationStatus.Submitting, VerificationStatus.Companion.of(init, rejected));
        assertEquals(VerificationStatus.Closed, VerificationStatus.Companion.of(init, List.of()));
        assertEquals(VerificationStatus.Reviewed, VerificationStatus.Companion.of(new Applicant("a", "completed", "RED", "RETRY", null), rejected));

        assertEquals(SNSSDKState.Initial.INSTANCE, R$style.getSDKStatus(init, none));
        assertEquals(SNSSDKState.Incomplete.INSTANCE, R$style.getSDKStatus(init, some));
        assertEquals(SNSSDKState.TemporarilyDeclined.INSTANCE, R$style.getSDKStatus(new Applicant("a", "completed", "RED", "RETRY", null), rejected));
        assertEquals(SNSSDKState.FinallyRejected.INSTANCE, R$style.getSDKStatus(new Applicant("a", "completed", "RED", "FINAL", null), rejected));
        assertEquals(SNSSDKState.Approved.INSTANCE, R$style.getSDKStatus(new Applicant("a", "completed", "GREEN", null, null), some));
        assertNull(R$style.getSDKStatus(new Applicant("a", "onHold", null, null, null), some));
    }
}
