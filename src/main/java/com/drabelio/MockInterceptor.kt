/*
 * Serves canned JSON in place of real server data: every request still goes to the network, and
 * the reply's status, protocol, message and body are then overwritten. The intercept method reads
 * the full request URL, picks either the constant JSON array held in mock or an empty string, and
 * rebuilds the real response around that choice. Only the immutable mock string is shared between
 * calls, so the class has no setup step and no order in which calls must be made. Whatever the
 * server actually returned is never passed on to the caller.
 */
package com.drabelio

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * An OkHttp Interceptor whose only state is the read-only mock string, so one instance can serve
 * many calls and every call behaves the same way. It never short-circuits the chain: chain.proceed
 * always runs before the replacement, so a network connection is still needed. Any IOException
 * thrown by proceed reaches the caller before any mock data is used. To add another fake endpoint,
 * add a branch to the when in intercept and a string field beside mock.
 */
class MockInterceptor : Interceptor {

    /**
     * A JSON array of 16 prediction objects, built from string pieces joined with + and written
     * with escaped quotes and \n breaks. Each object has idPrediction, localScore, visitorScore,
     * points and state, plus a nested match with idMatch, date, state, its own localScore and
     * visitorScore, and localTeam and visitorTeam objects. The prediction scores and the match
     * scores are separate values: prediction 12 is 1-2, but its match is 1-3. Prediction 6 has
     * "points": null, so any model parsed from this text must allow a null there. When editing,
     * keep the commas between objects, or the array will not parse.
     */
    private val mock = "[{\n" +
            "    \"idPrediction\": 14,\n" +
            "    \"localScore\": 2,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": 1,\n" +
            "    \"state\": 1,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 14,\n" +
            "        \"date\": 1582315200000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 2,\n" +
            "        \"visitorScore\": 1,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"R.Betis\",\n" +
            "            \"shortName\": \"R.Betis\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 26\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Mallorca\",\n" +
            "            \"shortName\": \"Mallorca\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 27\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 13,\n" +
            "    \"localScore\": 2,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": -1,\n" +
            "    \"state\": 1,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 13,\n" +
            "        \"date\": 1582372800000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 2,\n" +
            "        \"visitorScore\": 1,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Celta\",\n" +
            "            \"shortName\": \"Celta\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 25\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Leganés\",\n" +
            "            \"shortName\": \"Leganés\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 25\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 12,\n" +
            "    \"localScore\": 1,\n" +
            "    \"visitorScore\": 2,\n" +
            "    \"points\": 3,\n" +
            "    \"state\": 2,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 12,\n" +
            "        \"date\": 1582383600000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 1,\n" +
            "        \"visitorScore\": 3,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Barcelona\",\n" +
            "            \"shortName\": \"Barcelona\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 23\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Eibar\",\n" +
            "            \"shortName\": \"Eibar\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 24\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 11,\n" +
            "    \"localScore\": 3,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": -1,\n" +
            "    \"state\": 3,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 11,\n" +
            "        \"date\": 1582392600000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 1,\n" +
            "        \"visitorScore\": 1,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"R.Sociedad\",\n" +
            "            \"shortName\": \"R.Sociedad\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 21\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Valencia\",\n" +
            "            \"shortName\": \"Valencia\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 22\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 10,\n" +
            "    \"localScore\": 1,\n" +
            "    \"visitorScore\": 0,\n" +
            "    \"points\": -1,\n" +
            "    \"state\": 3,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 10,\n" +
            "        \"date\": 1582401600000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 0,\n" +
            "        \"visitorScore\": 2,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Levante\",\n" +
            "            \"shortName\": \"Levante\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 19\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"R.Madrid\",\n" +
            "            \"shortName\": \"R.Madrid\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 20\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 9,\n" +
            "    \"localScore\": 3,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": -1,\n" +
            "    \"state\": 2,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 9,\n" +
            "        \"date\": 1582455600000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 4,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Osasuna\",\n" +
            "            \"shortName\": \"Osasuna\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 17\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Granada\",\n" +
            "            \"shortName\": \"Granada\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 18\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 8,\n" +
            "    \"localScore\": 2,\n" +
            "    \"visitorScore\": 2,\n" +
            "    \"points\": 1,\n" +
            "    \"state\": 2,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 8,\n" +
            "        \"date\": 1582462800000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 1,\n" +
            "        \"visitorScore\": 1,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Alavés\",\n" +
            "            \"shortName\": \"Alavés\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 15\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Athletic\",\n" +
            "            \"shortName\": \"Athletic\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 16\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 7,\n" +
            "    \"localScore\": 1,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": 0,\n" +
            "    \"state\": 1,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 7,\n" +
            "        \"date\": 1582470000000,\n" +
            "        \"state\": 3,\n" +
            "        \"localScore\": 1,\n" +
            "        \"visitorScore\": 1,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"R.Valladolid\",\n" +
            "            \"shortName\": \"R.Valladolid\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 13\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Espanyol\",\n" +
            "            \"shortName\": \"Espanyol\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 14\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 3,\n" +
            "    \"localScore\": 1,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": 1,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 3,\n" +
            "        \"date\": 1582479000000,\n" +
            "        \"state\": 1,\n" +
            "        \"localScore\": 2,\n" +
            "        \"visitorScore\": 2,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Getafe\",\n" +
            "            \"shortName\": \"Getafe\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 5\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Sevilla\",\n" +
            "            \"shortName\": \"Sevilla\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 6\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 4,\n" +
            "    \"localScore\": 2,\n" +
            "    \"visitorScore\": 3,\n" +
            "    \"points\": 3,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 4,\n" +
            "        \"date\": 1582660800000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 2,\n" +
            "        \"visitorScore\": 3,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Chelsea\",\n" +
            "            \"shortName\": \"Chelsea\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 7\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Bayern\",\n" +
            "            \"shortName\": \"Bayern\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 8\n" +
            "        }\n" +
            "    }\n" +
            "},{\n" +
            "    \"idPrediction\": 5,\n" +
            "    \"localScore\": 4,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": -1,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 5,\n" +
            "        \"date\": 1582660800000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 5,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Nápoles\",\n" +
            "            \"shortName\": \"Nápoles\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 9\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Barcelona\",\n" +
            "            \"shortName\": \"Barcelona\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 10\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 6,\n" +
            "    \"localScore\": 1,\n" +
            "    \"visitorScore\": 4,\n" +
            "    \"points\": null,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 6,\n" +
            "        \"date\": 1582747200000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 0,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"R.Madrid\",\n" +
            "            \"shortName\": \"R.Madrid\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 11\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Man City\",\n" +
            "            \"shortName\": \"Man City\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 12\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 1,\n" +
            "    \"localScore\": 2,\n" +
            "    \"visitorScore\": 3,\n" +
            "    \"points\": 0,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 1,\n" +
            "        \"date\": 1582747200000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 0,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Lyon\",\n" +
            "            \"shortName\": \"Lyon\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 1\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Juventus\",\n" +
            "            \"shortName\": \"Juventus\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 2\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 2,\n" +
            "    \"localScore\": 3,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": 0,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 2,\n" +
            "        \"date\": 1581711422000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 0,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Torrelodones2\",\n" +
            "            \"shortName\": \"Torre\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 3\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Espurcinio2\",\n" +
            "            \"shortName\": \"Espu\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 4\n" +
            "        }\n" +
            "    }\n" +
            "}, \n{\n" +
            "    \"idPrediction\": 1,\n" +
            "    \"localScore\": 2,\n" +
            "    \"visitorScore\": 3,\n" +
            "    \"points\": 0,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 1,\n" +
            "        \"date\": 1581797822000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 0,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Majadahonda2\",\n" +
            "            \"shortName\": \"Maja\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 1\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Ponferradina3\",\n" +
            "            \"shortName\": \"Ponfe\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 2\n" +
            "        }\n" +
            "    }\n" +
            "},\n" +
            "{\n" +
            "    \"idPrediction\": 2,\n" +
            "    \"localScore\": 3,\n" +
            "    \"visitorScore\": 1,\n" +
            "    \"points\": 0,\n" +
            "    \"state\": 0,\n" +
            "    \"match\": {\n" +
            "        \"idMatch\": 2,\n" +
            "        \"date\": 1581711422000,\n" +
            "        \"state\": 0,\n" +
            "        \"localScore\": 0,\n" +
            "        \"visitorScore\": 0,\n" +
            "        \"localTeam\": {\n" +
            "            \"name\": \"Torrelodones4\",\n" +
            "            \"shortName\": \"Torre\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 3\n" +
            "        },\n" +
            "        \"visitorTeam\": {\n" +
            "            \"name\": \"Espurcinio6\",\n" +
            "            \"shortName\": \"Espu\",\n" +
            "            \"urlBadge\": \"\",\n" +
            "            \"idTeam\": 4\n" +
            "        }\n" +
            "    }\n" +
            "}\n" +
            "]"

    /**
     * Sends the request on, then returns a copy of the real response with its fields overwritten.
     * Step one turns the URL into a string. Step two chooses a body string from that URL. Step
     * three copies the network response through newBuilder and sets code, protocol, message, body
     * and an extra header. Headers the server sent are kept, because newBuilder copies them.
     * Status, message and body come only from this method. A server 404 or 500 therefore comes
     * back as 200, and callers cannot tell it apart from a success.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val uri = chain.request().url.toUri().toString()

        // A when with no subject picks the first branch whose condition is true, and falls back to
        // else. New fake endpoints go above else. If two conditions could both match one URL,
        // their order decides which string is served. Every URL that matches no branch still gets
        // a 200 response with an empty body and an empty message, not the server's data. A JSON
        // parser that expects an object or array may therefore fail on those calls.
        val responseString = when{
            // The only branch that serves data. Any request whose full URL string ends in
            // "prediction", with any HTTP method, gets the whole mock array. No parameter, header
            // or request body changes which objects are returned or their order.
            uri.endsWith("prediction") ->
                mock
            else ->""
        }

        // proceed gives the real network response, and newBuilder copies its headers and request.
        // code(200) and protocol(HTTP_2) overwrite what the server reported. message is set to the
        // same text as the body, so for the prediction URL the status message holds the whole JSON
        // array. toByteArray encodes in UTF-8, so accented letters in the team names take two
        // bytes each, and the body length counts bytes, not characters. addHeader appends rather
        // than replaces. If the server already sent a Content-Type, the response then carries two
        // such values.
        return chain.proceed(chain.request())
            .newBuilder()
            .code(200)
            .protocol(Protocol.HTTP_2)
            .message(responseString)
            .body(
                ResponseBody.create(
                    "application/json".toMediaTypeOrNull(),
                    responseString.toByteArray()
                )
            )
            .addHeader("content-type", "application/json")
            .build()
    }
}
