/*
 * Converts tariffs into offer objects, keeping their input order. A first pass drops UnknownTariff
 * entries. The second pass maps each PeriodicTariff, OneTimeTariff or TrialTariff to a PromoOffer,
 * StartParams or TrialOffer, built from its formatted value and its count. Any other element,
 * including a null one, which the filter keeps, goes to FatalErrors.fail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TariffConverter {

    public final ProviderSource timeFormatter;

    public final SslErrorReporter errorReporter;

    public TariffConverter(ProviderSource timeFormatter, SslErrorReporter errorReporter) {
        // getClass() is a null check, so a null argument makes the constructor throw
        // NullPointerException.
        timeFormatter.getClass();
        errorReporter.getClass();
        this.timeFormatter = timeFormatter;
        this.errorReporter = errorReporter;
    }

    public final ArrayList convertTariffs(ArrayList tariffs){

        ArrayList result = new ArrayList();

        Iterator<?> iterator = tariffs.iterator();

        while(iterator.hasNext()){

            Tariff tariff = (Tariff) iterator.next();

            if(!(tariff instanceof UnknownTariff)){
                result.add(tariff);
            }

        }

        // The capacity comes from the filtered list through CollectionUtil.
        ArrayList responses = new ArrayList(CollectionUtil.sizeOrDefault(result, 10));

        for (Object obj : result) {

            Tariff tariff = (Tariff) obj;

            Object paymentMethod = null;

            if (tariff instanceof PeriodicTariff) {
                PeriodicTariff periodic = (PeriodicTariff) tariff;
                long j = periodic.value.getValue();
                // Only a null check: formatValue is static, so this instance is not otherwise
                // used.
                this.timeFormatter.getClass();
                paymentMethod = new PromoOffer(ProviderSource.formatValue(j), periodic.count);
            } else if (tariff instanceof OneTimeTariff) {
                OneTimeTariff oneTime = (OneTimeTariff) tariff;
                long j2 = oneTime.value.getValue();
                this.timeFormatter.getClass();
                paymentMethod = new StartParams(ProviderSource.formatValue(j2), oneTime.count);
            } else if (tariff instanceof TrialTariff) {
                TrialTariff trial = (TrialTariff) tariff;
                long j3 = trial.value.getValue();
                this.timeFormatter.getClass();
                paymentMethod = new TrialOffer(ProviderSource.formatValue(j3), trial.count);
            } else if (!(tariff instanceof UnknownTariff)) {
                FatalErrors.fail();
                // If fail returns, the method returns null and discards the offers built so far.
                return null;
            } else {
                String name = tariff.getClass().getSimpleName();
                Object cls = "unsupported tariff type: " + name;
                IllegalStateException e = new IllegalStateException((String) cls);
                SslErrorReporter reporter = this.errorReporter;
                reporter.getClass();
                ErrorLogger3.log(reporter.context, e);
                throw e;
            }
            responses.add(paymentMethod);
        }
        return responses;
    }
}
