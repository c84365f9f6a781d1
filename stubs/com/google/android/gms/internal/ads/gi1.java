package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ads SDK's report builder that EventDispatcher asks for a report on a request.
 */
public class gi1 {
    /** The report here is just the parts it was built from, in order. */
    public List<Object> b(qe1 request, le1 response, boolean flag, String label, String value,
            List<?> details) {
        return Arrays.asList(request, response, flag, label, value, details);
    }
}
