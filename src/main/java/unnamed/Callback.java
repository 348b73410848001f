package unnamed;

public interface Callback {
   /**
    * Receives the response when the request finishes.
    */
   void onResponse(Response2 response);

   /**
    * Receives the error when the request fails.
    */
   void onFailure(java.io.IOException error);
}
