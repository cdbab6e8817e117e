/*
 * Turns a Retrofit reply for a place lookup into an address and hands it to ROCLLocationManager,
 * which completes the ObservableEmitter given at construction. Street, street number, postal code,
 * city and coordinates are read from the place. When street, number and city are present but the
 * postal code is missing, a zip lookup by coordinates runs first, falling back to
 * manager.getZipFromOpenStreet. Every other reply goes straight to finishGetAddressUsingPlaceID,
 * and failures reach the emitter through tryOnError.
 */
package se.fenvovio.framework.managers;

import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import se.fenvovio.framework.model.GooglePlacesObject;
import se.fenvovio.framework.model.ROCLZipResponse;
import se.fenvovio.framework.network.RestClient;

class GooglePlacesCallback implements Callback<GooglePlacesObject> {

    final ROCLLocationManager manager;
    final ObservableEmitter subscriber;

    GooglePlacesCallback(ROCLLocationManager manager, ObservableEmitter subscriber) {
        this.manager = manager;
        this.subscriber = subscriber;
    }

    @Override
    public void onResponse(Call<GooglePlacesObject> call, Response<GooglePlacesObject> responseRaw) {
        final GooglePlacesObject gpo = responseRaw.body();
        // A reply without a place (an HTTP error's null body, or status NOT_FOUND) ends with an error.
        if (gpo != null && gpo.result != null) {
            String street = gpo.valueForType("route");
            String streetNumber = gpo.valueForType("street_number");
            String zip = gpo.valueForType("postal_code");
            String city = gpo.valueForType("postal_town");
            // postal_town is preferred, and locality is used only when postal_town is absent, so
            // city can still be null.
            if (city == null && gpo.valueForType("locality") != null) {
                city = gpo.valueForType("locality");
            }
            double latitude = gpo.result.geometry.location.lat;
            double longitude = gpo.result.geometry.location.lng;
            // The extra lookup runs only when street, street number and city are all non-empty and
            // zip is null or empty; a place missing any of the first three goes to
            // finishGetAddressUsingPlaceID with its nulls passed through.
            if (street != null && street.length() > 0 && city != null && city.length() > 0 && streetNumber != null && streetNumber.length() > 0 && (zip == null || zip.length() == 0)) {
                //We dont have zip. Lets get it somwhere
                // city may be reassigned above, so it is not effectively final. The lambdas below
                // need this final copy.
                final String finalCity = city;
                // The request runs on a new thread and its result is observed on the Android main
                // thread, so the manager calls below run on the main thread.
                io.reactivex.Observable<List<ROCLZipResponse>> rxRest = RestClient.getInstance().getApiService().fetchZipCodeForLatitudeAndLongitude(latitude, longitude)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                rxRest.subscribe(zipResponses->{
                    if (zipResponses != null && zipResponses.size() > 0){
                        String anotherLocalZip = zipResponses.get(0).zipcode;
                        manager.finishGetAddressUsingPlaceID(subscriber, gpo, anotherLocalZip, street, streetNumber, finalCity);
                    } else {
                        // An empty list and a failed request both end here with zip still null or
                        // empty; this method takes zip after streetNumber, while
                        // finishGetAddressUsingPlaceID takes it before street.
                        manager.getZipFromOpenStreet(subscriber, gpo, street, streetNumber, zip, finalCity);
                    }
                }, t->manager.getZipFromOpenStreet(subscriber, gpo, street, streetNumber, zip, finalCity));
            } else {
                //We have zip or not entyhing to look for
                manager.finishGetAddressUsingPlaceID(subscriber, gpo, zip, street, streetNumber, city);
            }
        } else {
            subscriber.tryOnError(new HttpException(responseRaw));
        }
    }

    @Override
    public void onFailure(Call<GooglePlacesObject> call, Throwable t) {
        Log.e("","");
        // tryOnError does not throw if the emitter is already disposed; it only returns false.
        subscriber.tryOnError(t);
    }
}
